/*
 * Function object that copies a NavigationActivity's selectedNavId into a Kotlin Ref.ObjectRef
 * shared with its creator, so the caller can read the id once invoke returns; each call overwrites
 * the earlier value.
 */
package com.ixravel.cart.views;

import com.ixravel.main.NavigationActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;

/**
 * Puts the host's selected navigation destination id into the given reference.
 */
public final class NavigationNavSelectionReader implements Function1<NavigationActivity, Unit> {
    private final Ref.ObjectRef selectedId;

    public NavigationNavSelectionReader(Ref.ObjectRef selectedId) {
        this.selectedId = selectedId;
    }

    @Override
    public Unit invoke(NavigationActivity activity) {
        // The int is stored boxed; a host that never set its id yields the field's initial -1.
        selectedId.element = activity.selectedNavId;
        return Unit.INSTANCE;
    }
}
