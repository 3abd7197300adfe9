/*
 * Checks that the class AppletHost loads by default exists and is an Applet subclass.
 */
package content.sports.north;

import static org.junit.Assert.assertTrue;

import java.applet.Applet;
import org.junit.Test;

public class CableAppletTest {
    @Test
    public void hostLoadsTheAppletByName() throws Exception {
        assertTrue(Applet.class.isAssignableFrom(Class.forName("content.sports.north.cableApplet")));
    }
}
