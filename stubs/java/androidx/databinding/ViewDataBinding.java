/* Stand-in for the androidx data-binding runtime (androidx.databinding:databinding-runtime):
 * the base class of the generated-style *Binding classes. It maps an inflated layout into the
 * bindings[] slots the *BindingImpl constructors cast from, and runs the (expression-free) binding
 * passes on the main thread. */
package androidx.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

public abstract class ViewDataBinding {

    private static final String BINDING_TAG_PREFIX = "binding_";
    private static final String LAYOUT_TAG_PREFIX = "layout/";

    private final View mRoot;
    private ViewDataBinding mContainingBinding;
    private boolean mPendingRebind;

    private final Runnable mRebindRunnable = new Runnable() {
        @Override
        public void run() {
            synchronized (ViewDataBinding.this) {
                mPendingRebind = false;
            }
            executePendingBindings();
        }
    };

    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        mRoot = root;
    }

    @NonNull
    public View getRoot() {
        return mRoot;
    }

    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Nothing to observe: the bindings hold no expressions.
    }

    public abstract void invalidateAll();

    public abstract boolean hasPendingBindings();

    public abstract boolean setVariable(int variableId, @Nullable Object value);

    protected abstract void executeBindings();

    protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

    /** Runs the pending binding pass now; an included binding defers to the one containing it. */
    public void executePendingBindings() {
        if (mContainingBinding != null) {
            mContainingBinding.executePendingBindings();
        } else {
            executeBindingsInternal();
        }
    }

    private void executeBindingsInternal() {
        if (hasPendingBindings()) {
            executeBindings();
        }
    }

    protected static void executeBindingsOn(ViewDataBinding other) {
        other.executeBindingsInternal();
    }

    /** Schedules one binding pass on the root view's message queue. */
    protected void requestRebind() {
        if (mContainingBinding != null) {
            mContainingBinding.requestRebind();
            return;
        }
        synchronized (this) {
            if (mPendingRebind) {
                return;
            }
            mPendingRebind = true;
        }
        mRoot.post(mRebindRunnable);
    }

    protected void setContainedBinding(ViewDataBinding included) {
        if (included != null) {
            included.mContainingBinding = this;
        }
    }

    protected void setRootTag(View view) {
        DataBindingUtil.remember(view, this);
    }

    protected static <T extends ViewDataBinding> T inflateInternal(@NonNull LayoutInflater inflater,
            int layoutId, @Nullable ViewGroup parent, boolean attachToParent,
            @Nullable Object bindingComponent) {
        return DataBindingUtil.inflate(inflater, layoutId, parent, attachToParent,
                (DataBindingComponent) bindingComponent);
    }

    protected static ViewDataBinding bind(Object bindingComponent, View view, int layoutId) {
        return DataBindingUtil.bind((DataBindingComponent) bindingComponent, view, layoutId);
    }

    /**
     * Collects the views of an inflated layout into numBindings slots: the root in slot 0, a view
     * whose id is in viewsWithIds in that slot, a view tagged "binding_N" in slot N, and for a
     * child whose tag names one of the layouts included under its parent's slot, the binding of
     * that included layout (its views are not walked further).
     */
    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root,
            int numBindings, @Nullable IncludedLayouts includes,
            @Nullable SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        mapBindings(bindingComponent, root, bindings, includes, viewsWithIds, true);
        return bindings;
    }

    private static void mapBindings(DataBindingComponent bindingComponent, View view,
            Object[] bindings, IncludedLayouts includes, SparseIntArray viewsWithIds,
            boolean isRoot) {
        int slot = -1;
        Object tag = view.getTag();
        if (isRoot) {
            slot = 0;
        } else if (tag instanceof String && ((String) tag).startsWith(BINDING_TAG_PREFIX)) {
            slot = Integer.parseInt(((String) tag).substring(BINDING_TAG_PREFIX.length()));
        } else if (viewsWithIds != null && view.getId() != View.NO_ID) {
            slot = viewsWithIds.get(view.getId(), -1);
        }
        if (slot >= 0 && bindings[slot] == null) {
            bindings[slot] = view;
        }
        if (!(view instanceof ViewGroup)) {
            return;
        }
        ViewGroup group = (ViewGroup) view;
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (slot >= 0 && includes != null
                    && bindInclude(bindingComponent, child, bindings, includes, slot)) {
                continue;
            }
            mapBindings(bindingComponent, child, bindings, includes, viewsWithIds, false);
        }
    }

    private static boolean bindInclude(DataBindingComponent bindingComponent, View child,
            Object[] bindings, IncludedLayouts includes, int parentSlot) {
        String[] layouts = includes.layouts[parentSlot];
        Object tag = child.getTag();
        if (layouts == null || !(tag instanceof String)
                || !((String) tag).startsWith(LAYOUT_TAG_PREFIX)) {
            return false;
        }
        String name = (String) tag;
        int end = name.lastIndexOf('_');
        name = name.substring(LAYOUT_TAG_PREFIX.length(), end > 0 ? end : name.length());
        for (int j = 0; j < layouts.length; j++) {
            int index = includes.indexes[parentSlot][j];
            if (layouts[j].equals(name) && bindings[index] == null) {
                bindings[index] = DataBindingUtil.bind(bindingComponent, child,
                        includes.layoutIds[parentSlot][j]);
                return true;
            }
        }
        return false;
    }

    /** The layouts included under each slot: their names, target slots and layout ids. */
    public static class IncludedLayouts {
        public final String[][] layouts;
        public final int[][] indexes;
        public final int[][] layoutIds;

        public IncludedLayouts(int bindingCount) {
            layouts = new String[bindingCount][];
            indexes = new int[bindingCount][];
            layoutIds = new int[bindingCount][];
        }

        public void setIncludes(int index, String[] layouts, int[] indexes, int[] layoutIds) {
            this.layouts[index] = layouts;
            this.indexes[index] = indexes;
            this.layoutIds[index] = layoutIds;
        }
    }
}
