/*
 * Holds a provider of Connector instances and a map from String keys to AbTesting objects that
 * starts empty; the constructor ignores its Context argument.
 */
package app.registrar;

import android.content.Context;

import app.abtesting.AbTesting;

import java.util.HashMap;
import java.util.Map;

import app.connector.Connector;
import app.inject.ComponentProvider;

public class ComponentRegistry {
    public final Map<String, AbTesting> components = new HashMap<>();

    public final ComponentProvider<Connector> componentProvider;

    public ComponentRegistry(Context context, ComponentProvider<Connector> provider) {
        this.componentProvider = provider;
    }
}
