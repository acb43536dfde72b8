/*
 * Implements both x82 and k95 by passing every call, with its arguments and result unchanged, to
 * the k95 given to the constructor. The constructor and g2 reject null through getClass() before
 * they store or forward anything.
 */
package unnamed;

import java.util.List;

public final class DelegatingScope implements x82, k95 {

    public final k95 delegate;
    public final v59 context;

    public DelegatingScope(v59 context, k95 delegate) {
        context.getClass();
        delegate.getClass();
        this.delegate = delegate;
        this.context = context;
    }

    @Override
    public void L0(long value) {
        delegate.L0(value);
    }

    @Override
    public Object P1(z98 block, hr3 continuation) {
        return delegate.P1(block, continuation);
    }

    @Override
    public long T0() {
        return delegate.T0();
    }

    @Override
    public Object f(hr3 continuation) {
        return delegate.f(continuation);
    }

    @Override
    public void g2(List list) {
        // The null check here makes the failure come from this class before the delegate sees the
        // list.
        list.getClass();
        this.delegate.g2(list);
    }

    @Override
    public su3 getCoroutineContext() {
        return delegate.getCoroutineContext();
    }

    @Override
    public uhe h() {
        return delegate.h();
    }

    @Override
    public grf j0() {
        return delegate.j0();
    }
}
