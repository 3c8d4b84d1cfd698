/*
 * Abstract binding for item_attachment that exposes a single TextView, attachmentTitle, together
 * with static factories that either inflate the layout or wrap an inflated root. The overloads
 * without a component fall through to the deprecated ones with DataBindingUtil's default
 * component. ViewDataBinding then builds the concrete subclass, which assigns the field once
 * through the protected constructor.
 */
package com.android.papershiftstempeluhr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.android.papershiftstempeluhr.R;

/**
 * Binding for item_attachment, one attachment row (a shift's file or a note's attachment): its
 * title. The layout declares no variables.
 */
public abstract class ItemAttachmentBinding extends ViewDataBinding {
    @NonNull
    public final TextView attachmentTitle;

    /**
     * _localFieldCount goes straight to ViewDataBinding. attachmentTitle must be the view already
     * found in the layout, because the final field can only be set here.
     */
    protected ItemAttachmentBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView attachmentTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.attachmentTitle = attachmentTitle;
    }

    @NonNull
    public static ItemAttachmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is false, root only lends layout parameters to the inflated view.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemAttachmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // ViewDataBinding inflates item_attachment and returns the binding created for that layout
        // id, cast to this type.
        return ViewDataBinding.<ItemAttachmentBinding>inflateInternal(inflater, R.layout.item_attachment, root, attachToRoot, component);
    }

    @NonNull
    public static ItemAttachmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // to a container itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemAttachmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemAttachmentBinding>inflateInternal(inflater, R.layout.item_attachment, null, false, component);
    }

    /**
     * view must be the root of an inflated item_attachment, because the layout id decides which
     * binding is built.
     */
    public static ItemAttachmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemAttachmentBinding bind(@NonNull View view, @Nullable Object component) {
        return ((ItemAttachmentBinding) bind(component, view, R.layout.item_attachment));
    }
}
