/*
 * Implements RegistrarLifecycleHost and adds only an empty no-argument constructor.
 */
package lifecycle;

public class DefaultLifecycleHost implements RegistrarLifecycleHost {
    
    public DefaultLifecycleHost() {
        super();
    }
}
