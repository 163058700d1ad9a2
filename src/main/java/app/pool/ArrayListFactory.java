/*
 * Pool factory that returns a new, empty ArrayList on every create call.
 */
package app.pool;

import androidx.annotation.NonNull;

import java.util.ArrayList;

public class ArrayListFactory implements FactoryPools.Factory
{
    @Override
    @NonNull
    public Object create()
    {
        return new ArrayList<Object>();
    }
}
