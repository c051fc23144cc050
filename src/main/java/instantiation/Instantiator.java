/*
 * Base for creating objects of a given class, with a static check that rejects interfaces and
 * abstract classes before a subclass builds one.
 */
package instantiation;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Modifier;

public abstract class Instantiator {

    /**
     * Interfaces are checked first because interface types also carry the abstract modifier.
     */
    public static void ensureInstantiable(final Class<?> type) {
        if (Modifier.isInterface(type.getModifiers())) {
            throw new UnsupportedOperationException("Interface can't be instantiated! Interface name: " + type.getName());
        }

        if (Modifier.isAbstract(type.getModifiers())) {
            throw new UnsupportedOperationException("Abstract class can't be instantiated! Class name: " + type.getName());
        }
    }

    public abstract <T> T newInstance(Class<T> type) throws IllegalAccessException, InvocationTargetException;

}
