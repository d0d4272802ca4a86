/* Part of the stand-in for the app's own server (stubs/standin/server): a reply with an error code. */
package standin.server;

/**
 * Thrown by a handler to answer {"code":code,"message":message,"result":result}. The app reads any
 * code other than 200 as a failure and usually shows the message; 10003 makes it log out.
 */
public class ApiError extends RuntimeException {
    /** Wrong or missing input (a wrong SMS code, an empty comment, ...). */
    public static final int BAD = 400;
    /** The thing asked for does not exist. */
    public static final int NOT_FOUND = 404;
    /** Token missing or expired: the app logs out (RxUtil / DialogObserver). */
    public static final int TOKEN = 10003;
    /** Chat message refused (Constant.CODE_IM_WF): the app shows the message. */
    public static final int CHAT_REFUSED = 10006;

    public final int code;
    public final Object result;

    public ApiError(int code, String message) {
        this(code, message, null);
    }

    public ApiError(int code, String message, Object result) {
        super(message);
        this.code = code;
        this.result = result;
    }

    public static ApiError bad(String message) {
        return new ApiError(BAD, message);
    }

    public static ApiError notFound(String message) {
        return new ApiError(NOT_FOUND, message);
    }
}
