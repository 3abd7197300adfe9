// Does a browser's part for the applet: creates it, shows it in a Frame and drives its life cycle.
import java.applet.Applet;
import java.awt.Frame;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

public class AppletHost {

	public static void main(String[] args) throws Exception {
		String name = args.length > 0 ? args[0] : "content.sports.north.cableApplet";
		Applet applet = (Applet) Class.forName(name).getDeclaredConstructor().newInstance();
		Frame frame = new Frame(name);
		frame.add(applet);
		frame.setSize(400, 300);
		frame.addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				applet.stop();
				applet.destroy();
				frame.dispose();
			}
		});
		applet.init();
		frame.setVisible(true);
		applet.start();
	}
}
