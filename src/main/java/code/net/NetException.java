/*
 * Checked exception that carries a server result code alongside the error message.
 */
package code.net;

public class NetException extends Exception {

    private int code;

    public NetException(int code, String msg) {
        super(msg);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
