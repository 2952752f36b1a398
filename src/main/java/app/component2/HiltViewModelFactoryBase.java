package app.component2;

import dagger.hilt.internal.GeneratedComponent;

/**
 * Base for the class that builds the view model provider map.
 */
public abstract class HiltViewModelFactoryBase implements sa.c_2.a_2, GeneratedComponent { }
