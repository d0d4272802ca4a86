/* Part of the stand-in for the app's own server (stubs/standin/server): a success reply with its own message. */
package standin.server;

/**
 * What a handler returns when the message matters to the screen (many screens toast it). A handler
 * that returns any other object gets {"code":200,"message":"操作成功","result":object}.
 */
public final class Reply {
    public final int code;
    public final String message;
    public final Object result;

    public Reply(int code, String message, Object result) {
        this.code = code;
        this.message = message;
        this.result = result;
    }

    public static Reply ok(String message, Object result) {
        return new Reply(200, message, result);
    }

    public static Reply ok(String message) {
        return new Reply(200, message, null);
    }
}
