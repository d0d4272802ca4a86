/*
 * Plain mutable holder for four values (a message string, an integer state, a key string and a URL
 * string), each with a getter and setter and no checks.
 */
package com.mivonia.lolita.http.progress;

public class FileUpLoadResultBean {
    private String datamsg;
    private int datastate;
    private String filekey;
    private String fileurl;

    public String getDatamsg() {
        return datamsg;
    }

    public void setDatamsg(String datamsg) {
        this.datamsg = datamsg;
    }

    public int getDatastate() {
        return datastate;
    }

    public void setDatastate(int datastate) {
        this.datastate = datastate;
    }

    public String getFilekey() {
        return filekey;
    }

    public void setFilekey(String filekey) {
        this.filekey = filekey;
    }

    public String getFileurl() {
        return fileurl;
    }

    public void setFileurl(String fileurl) {
        this.fileurl = fileurl;
    }

    @Override
    public String toString() {
        // Prints every field on one line, with string fields in single quotes; a null string
        // prints as null rather than failing.
        return "FileUpLoadResultBean{" +
                "datamsg='" + datamsg + '\'' +
                ", datastate=" + datastate +
                ", filekey='" + filekey + '\'' +
                ", fileurl='" + fileurl + '\'' +
                '}';
    }
}
