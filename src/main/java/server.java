import org.renrilin.framework.main.Server;

// Starts the application with the command line arguments
public class server {

	/**
	 * Hands the arguments unchanged to Server.main, which does all startup.
	 */
	public static void main(String[] args) {
		Server.main(args);
	}
}
