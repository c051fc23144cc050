package app.deferred;

public final class DeferredPageFactory implements ki.a_2 {
  public final PageCreator factory;

  public DeferredPageFactory(final PageCreator factory, final int i) {
    this.factory = factory;
  }

  @Override
  public final Object invoke() {
    // Always requests 1; the int given to the constructor is not stored.
    return this.factory.create(1);
  }

  public interface PageCreator {
    ai.l_2 create(int i);
  }
}
