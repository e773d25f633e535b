/*
 * Runs one terminal session through the jni4net proxies: it sets up the serial port, host ids and
 * printer width, opens the session, makes two sales, voids the second, tries a void on an invoice
 * that was never sold, settles and closes, printing each answer.
 */
import lorlarex.ComPortSettings;
import lorlarex.EcrConfig;
import lorlarex.Interface;
import lorlarex.PrinterConfig;
import net.sf.jni4net.Bridge;

/** Sells two items on the terminal, voids one, settles the batch and prints what it answers. */
public class EcrExample {
	public static void main(String[] args) throws Exception {
		// The bridge must be started and the assembly registered before any lorlarex proxy is
		// constructed.
		Bridge.init();
		Bridge.LoadAndRegisterAssemblyByName("LorlaRex.j4n");

		ComPortSettings port = new ComPortSettings();
		port.setComPortName("/dev/ttyS0");
		EcrConfig config = new EcrConfig();
		config.setTid("10000001");
		config.setMid("000000000000001");
		PrinterConfig printer = new PrinterConfig();
		printer.setWidth(32);

		Interface ecr = new Interface(port, config, printer);
		System.out.println("open: " + ecr.Open());
		System.out.println("sale: " + ecr.Sale("12.50", "000001", "", 60).Serialize());
		System.out.println("sale: " + ecr.Sale("7.00", "000002", "", 60).Serialize());
		System.out.println("void: " + ecr.Void("000002", 60).Serialize());
		// Invoice 000099 was never sold, so Void can return null; the result is concatenated as it
		// is instead of calling Serialize, and GetLastError supplies the reason.
		System.out.println("void 000099: " + ecr.Void("000099", 60) + ", last error: " + ecr.GetLastError());
		System.out.println("settle: " + ecr.Settle("", 60).Serialize());
		System.out.println("close: " + ecr.Close());
	}
}
