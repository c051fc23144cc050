/*
 * Adapts a PageCreator to a no-argument Kotlin function. Each invoke calls create with 1 and
 * returns its Unit result.
 */
package app.deferred;

public final class DeferredPageFactory implements kotlin.jvm.functions.Function0<kotlin.Unit> {
  public final PageCreator factory;

  public DeferredPageFactory(final PageCreator factory, final int i) {
    this.factory = factory;
  }

  @Override
  public final kotlin.Unit invoke() {
    return this.factory.create(1);
  }

  public interface PageCreator {
    kotlin.Unit create(int i);
  }
}
