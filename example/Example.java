/*
 * Feeds each command-line argument through ExceptionUtil's encode, then decodes the result,
 * printing all three texts on one line.
 */
import org.telnevio.security.sysutil.ExceptionUtil;

public class Example {

	public static void main(String[] args) throws Exception {
		ExceptionUtil util = new ExceptionUtil();
		for (String text : args) {
			String encoded = util.encode(text);
			System.out.println(text + " -> " + encoded + " -> " + util.decode(encoded));
		}
	}
}
