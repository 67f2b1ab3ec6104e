package com.lanrolin.common.delegate;

/**
 * Base of the business delegates; they reach their services through the service locator.
 */
public abstract class BusinessDelegate {

    /**
     * Returns a new ServiceLocator on every call; none is cached.
     */
    protected ServiceLocator getLocator() {
        return new ServiceLocator();
    }
}
