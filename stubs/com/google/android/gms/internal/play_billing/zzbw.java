// Stand-in for a Play Billing library class, under the app's short name: an immutable list.
package com.google.android.gms.internal.play_billing;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class zzbw<E> extends AbstractList<E>
{
    private final List<E> items;

    private zzbw(List<E> items)
    {
        this.items = items;
    }

    /** A copy of the collection. */
    public static <E> zzbw<E> zzj(Collection<? extends E> collection)
    {
        return new zzbw<>(new ArrayList<>(collection));
    }

    /** The empty list. */
    public static <E> zzbw<E> zzk()
    {
        return new zzbw<>(new ArrayList<>());
    }

    @Override
    public E get(int index)
    {
        return items.get(index);
    }

    @Override
    public int size()
    {
        return items.size();
    }
}
