/*
 * Builds an instance from a DependencyContainer through one of two registrars, chosen by an int
 * fixed at construction; the two shared constants cover kind 0 and kind 1.
 */
package app.registrar;

import com.google.firebase.abt.component.AbtRegistrar;
import com.google.firebase.storage.StorageRegistrar;

import app.components.DependencyContainer;
import app.components.InstanceFactory;

public final class RegistrarFactory implements InstanceFactory {

    public static final RegistrarFactory abtRegistrar = new RegistrarFactory(0);
    public static final RegistrarFactory storageRegistrar = new RegistrarFactory(1);

    // 0 creates through AbtRegistrar, any other value through StorageRegistrar
    public final int kind;

    public RegistrarFactory(int i) {
        this.kind = i;
    }

    @Override
    public final Object create(DependencyContainer container) {
        switch (kind) {
            case 0:
                return AbtRegistrar.a(container);
            default:
                return StorageRegistrar.a(container);
        }
    }
}
