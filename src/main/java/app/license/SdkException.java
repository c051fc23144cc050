package app.license;

/**
 * Unchecked, so callers need not declare or catch it.
 */
public class SdkException  extends RuntimeException{
    private static final long serialVersionUID = -5676258525325950603L;

    /**
     * Build an SdkException
     * @param message Message of exception
     */
    public SdkException(String message){
        super(message);
    }
}
