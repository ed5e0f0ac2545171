/*
 * Nests PreviewActivitySubcomponent, an AndroidInjector interface with an abstract
 * AndroidInjector.Builder; the class itself declares no bindings.
 */
package com.bravazo.stories.di.module;

import com.bravazo.stories.camera.owner.activity.PreviewActivity;

import dagger.android.AndroidInjector;

public abstract class PreviewActivityModule {

    public interface PreviewActivitySubcomponent
            extends AndroidInjector {

        abstract class Builder extends AndroidInjector.Builder {}
    }
}
