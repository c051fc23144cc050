/*
 * Callbacks for a subscription handle, each item, an error and completion.
 */
package reactive;

public interface Subscriber<T> {

	void onSubscribe(final Subscription2 s);

	void onNext(final T t);

	void onError(final Throwable t);

	void onComplete();

}
