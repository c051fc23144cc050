package reactive;

/**
 * Passed to Subscriber.onSubscribe; request sets how many elements may be emitted.
 */
public interface Subscription2 {

	/**
	 * Requests new elements to be emitted to the subscribing {@link Subscriber}
	 *
	 * @param n the request amount
	 */
	void request(long n);

	void cancel();

}
