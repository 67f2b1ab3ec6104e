package com.lanrolin.common.delegate;

import java.util.Hashtable;

import javax.naming.InitialContext;
import javax.naming.NamingException;

public class ServiceLocator {
    /**
     * Looks the home up in JNDI (a null environment gives the default InitialContext) and narrows
     * it to narrowTo; the home proxies implement their interface, so a cast narrows them.
     */
    public Object lookupHome(Hashtable environment, String jndiName, Class narrowTo) throws NamingException {
        // A wrong type makes cast throw ClassCastException rather than NamingException, and a null
        // lookup result is returned as null.
        return narrowTo.cast(new InitialContext(environment).lookup(jndiName));
    }
}
