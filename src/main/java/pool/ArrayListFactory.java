/*
 * Supplies a new, empty ArrayList of strings on every create call.
 */
package pool;

import com.bumptech.glide.util.pool.FactoryPools;

import java.util.ArrayList;

public class ArrayListFactory implements FactoryPools.Factory {
    @Override
    public Object create() {
        return new ArrayList<String>();
    }

}
