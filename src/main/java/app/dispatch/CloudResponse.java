package app.dispatch;

/**
 * Reply of CloudClient.sendRequest: the HTTP status (or a negative local failure code), one
 * payload frame per request frame, and the error text of a failed attempt.
 */
public class CloudResponse {
    public int status;
    public byte[][] frames;
    public String error;
}
