/*
 * Runs the delegate end to end. An in-memory directory holds the sample users, and an OpenEJB
 * server started as a child process hosts the beans, which the delegate reaches through JNDI. Both
 * hosts start once before all tests and stop once after them. The tests expect a good login to
 * return the full transfer object, a bad password to surface as InvalidUserCredentialsException
 * and an unknown uid as UserNotFoundException.
 */
package com.lanrolin.directory.delegate;

import static org.junit.Assert.*;

import com.lanrolin.directory.connection.exceptions.InvalidUserCredentialsException;
import com.lanrolin.directory.connection.exceptions.UserNotFoundException;
import com.lanrolin.directory.entity.DirectoryUserTO;
import com.lanrolin.directory.entity.Login;
import com.unboundid.ldap.listener.InMemoryDirectoryServer;
import com.unboundid.ldap.listener.InMemoryDirectoryServerConfig;
import com.unboundid.ldap.listener.InMemoryListenerConfig;

import java.io.File;
import java.nio.file.Files;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The sample directory listens on the port of the beans' env-entries, and the EJB server runs in a
 * process of its own with this JVM's classpath, where example/ holds the client module and its
 * jndi.properties.
 */
public class DirectoryServicesDelegateTest {

    private static InMemoryDirectoryServer directory;
    private static Process server;
    private final DirectoryServicesDelegate delegate = new DirectoryServicesDelegate();

    @BeforeClass
    public static void startHosts() throws Exception {
        InMemoryDirectoryServerConfig config = new InMemoryDirectoryServerConfig("dc=lanrolin,dc=com");
        config.setListenerConfigs(InMemoryListenerConfig.createLDAPConfig("ldap", 10389));
        directory = new InMemoryDirectoryServer(config);
        directory.importFromLDIF(true, "example/directory.ldif");
        directory.startListening();
        File log = new File("target/openejb.log");
        // Classpath deployment makes OpenEJB deploy the beans found in directories ending in
        // classes/ or example/ on this JVM's classpath. Its output goes to target/openejb.log.
        server = new ProcessBuilder(System.getProperty("java.home") + "/bin/java",
                "-Dopenejb.deployments.classpath=true", "-Dopenejb.deployments.classpath.include=.*/(classes|example)/",
                "-cp", System.getProperty("java.class.path"), "org.apache.openejb.cli.Bootstrap", "start")
                .redirectErrorStream(true).redirectOutput(log).start();
        // Polls the log every 500 ms, at most 240 times (120 s), until OpenEJB prints Ready! or
        // the process exits. The tests run afterwards either way.
        for (int i = 0; i < 240 && server.isAlive() && !new String(Files.readAllBytes(log.toPath())).contains("Ready!"); i++)
            Thread.sleep(500);
    }

    @AfterClass
    public static void stopHosts() {
        // The server process is destroyed before the directory shuts down.
        server.destroy();
        directory.shutDown(true);
    }

    @Test
    public void authenticatesWithTheRightPassword() throws Exception {
        DirectoryUserTO user = delegate.authenticate(new Login("jdoe", "secret"));
        // Equality compares every field by reflection, so uid, name and mail must all match the
        // LDIF entry.
        assertEquals(new DirectoryUserTO("jdoe", "John Doe", "jdoe@lanrolin.com"), user);
    }

    @Test
    public void refusesAWrongOrEmptyPassword() {
        assertThrows(InvalidUserCredentialsException.class, () -> delegate.authenticate(new Login("jdoe", "wrong")));
        // An empty password is rejected like a wrong one, because the bean's connection check
        // throws before any bind and authenticate then returns false.
        assertThrows(InvalidUserCredentialsException.class, () -> delegate.authenticate(new Login("jdoe", "")));
    }

    @Test
    public void getsTheDirectoryUser() throws Exception {
        assertEquals("Ann Smith", delegate.getDirectoryUser("asmith").getName());
    }

    @Test
    public void findsNoUnknownUser() {
        // An unknown uid fails the finder in both methods, before any password is checked.
        assertThrows(UserNotFoundException.class, () -> delegate.authenticate(new Login("nobody", "x")));
        assertThrows(UserNotFoundException.class, () -> delegate.getDirectoryUser("nobody"));
    }
}
