/*
 * Abstract type that joins the service component to the main service injector and Hilt's service
 * component.
 */
package app.component2;

import dagger.hilt.internal.GeneratedComponent;

import service.MainServiceInjector;

public abstract class ServiceComponentBase
    implements
        MainServiceInjector, dagger.hilt.android.components.ServiceComponent, GeneratedComponent { }
