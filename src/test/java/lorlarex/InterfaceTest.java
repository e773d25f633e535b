/*
 * Tests the Interface proxy against an open session that is rebuilt before every test with TID T1,
 * MID M1 and a fixed port name. Each test then drives sales, voids, settlement, ping, discount
 * inquiry, config changes, callbacks and error reporting through that session and checks the CLR
 * results. The bridge is started once per class in bridge(), before openTerminal builds any proxy.
 */
package lorlarex;

import static org.junit.Assert.*;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

public class InterfaceTest {
	/**
	 * These are assembly-qualified CLR names of the nested delegate types: '+' separates a nested
	 * type from its outer type, and the part after the comma names the assembly.
	 */
	private static final String TRACE = "LorlaRex.Interface+DebugTraceCallback, LorlaRex";
	private static final String RECEIPT = "LorlaRex.Interface+ReceiptCallback, LorlaRex";

	/**
	 * These are kept as fields so a test can change the same objects the open Interface was built
	 * with, as callbacksReceiveTraceAndReceiptText does with printer.
	 */
	private ComPortSettings port;
	private EcrConfig config;
	private PrinterConfig printer;
	private Interface ecr;

	@BeforeClass
	public static void bridge() throws Exception {
		Clr.start();
	}

	@Before
	public void openTerminal() {
		port = new ComPortSettings();
		port.setComPortName("/dev/ttyS0");
		config = ecrConfig("T1", "M1");
		printer = new PrinterConfig();
		ecr = new Interface(port, config, printer);
		assertTrue(ecr.Open());
	}

	private static EcrConfig ecrConfig(String tid, String mid) {
		EcrConfig config = new EcrConfig();
		config.setTid(tid);
		config.setMid(mid);
		return config;
	}

	@Test
	public void openNeedsAPortNameAndCloseEndsTheSession() {
		assertTrue(ecr.IsOpened());
		assertTrue(ecr.Close());
		assertFalse(ecr.IsOpened());

		// A whitespace-only port name makes Open fail with an error that mentions the COM port;
		// changing the shared port does not affect other tests, because openTerminal builds a new
		// one.
		port.setComPortName(" ");
		Interface blank = new Interface(port, config, printer);
		assertFalse(blank.Open());
		assertFalse(blank.IsOpened());
		assertTrue(blank.GetLastError().contains("COM port"));
	}

	@Test
	public void salesCarryTheInputsTheConfigAndTheTerminalCounters() {
		EcrRsp_Sale first = ecr.Sale("10.50", "INV1", "", 30);
		EcrRsp_Sale second = ecr.Sale("2", "INV2", "", 30);
		// The first sale of a fresh session is in batch 000001, and its TID and MID echo the
		// config.
		assertEquals("10.50 INV1 T1 M1 000001", String.join(" ", first.getamt(), first.getinvoice(), first.gethostTid(),
				first.gethostMid(), first.getbatchNum()));
		assertEquals("2 INV2", second.getamt() + " " + second.getinvoice());
		// Each sale gets its own rrn and auth code from the terminal.
		assertNotEquals(first.getrrn(), second.getrrn());
		assertNotEquals(first.getauthCode(), second.getauthCode());

		// The byte-taking constructor zero-pads the amount to twelve characters, so 10.50 comes
		// back as 000000010.50.
		Interface padded = new Interface((byte) 1, port, config, printer);
		padded.Open();
		assertEquals("000000010.50", padded.Sale("10.50", "INV1", "", 30).getamt());
	}

	@Test
	public void voidFindsAnUnvoidedSaleOfTheOpenBatch() {
		EcrRsp_Sale sale = ecr.Sale("5.00", "INV7", "", 30);
		EcrRsp_Void voided = ecr.Void("INV7", 30);
		assertEquals("INV7 T1 " + sale.getbatchNum() + " " + sale.getpan(),
				String.join(" ", voided.getinv(), voided.gethostTid(), voided.getbatchNum(), voided.getpan()));
		// A sale can be voided only once; both a repeat void and an unknown invoice return null,
		// and the unknown invoice name appears in the last error.
		assertNull(ecr.Void("INV7", 30));
		assertNull(ecr.Void("NOPE", 30));
		assertTrue(ecr.GetLastError().contains("NOPE"));
	}

	@Test
	public void settleReportsTheBatchAndOpensTheNext() {
		ecr.Sale("10.00", "A", "", 30);
		ecr.Sale("2.50", "B", "", 30);
		ecr.Void("B", 30);
		// The voided sale still counts as a sale: saleCount 2 and saleTotal 12.50 (10.00 + 2.50),
		// with voidCount 1 and voidTotal 2.50.
		assertEquals("{\"batchNum\":\"000001\",\"saleCount\":2,\"saleTotal\":\"12.50\",\"voidCount\":1,\"voidTotal\":\"2.50\"}",
				ecr.Settle("", 30).Serialize());
		// Settling closes batch 000001, so its sale A can no longer be voided and the next sale
		// lands in 000002.
		assertNull(ecr.Void("A", 30));
		assertEquals("000002", ecr.Sale("1", "C", "", 30).getbatchNum());
	}

	@Test
	public void pingAndDiscountInquiryAnswer() {
		system.Object trace = Clr.stringWriter();
		ecr.SetCallback_DebugTrace(Clr.writeTo(TRACE, trace));
		// The CLR full name checks the concrete response type returned by Ping.
		assertEquals("LorlaRex.Interface+EcrRsp_StartSession", ecr.Ping(5).GetType().getFullName());
		assertEquals("LorlaRex.Interface+EcrRsp_Discount", ecr.DiscountInquiry(5, "", "INV9", "7.25").GetType().getFullName());
		// The trace callback receives the request JSON, which includes a serial field and the
		// inquiry's invoice and amount.
		assertTrue(trace.toString().contains("\"serial\":"));
		assertTrue(trace.toString().contains("{\"invoice\":\"INV9\",\"amt\":\"7.25\"}"));
		// A discount inquiry for amount 0 returns null.
		assertNull(ecr.DiscountInquiry(5, "", "INV9", "0"));
	}

	@Test
	public void setEcrConfigChangesTheHostIdsOfLaterRequests() {
		assertEquals("T1", ecr.Sale("1", "A", "", 30).gethostTid());
		ecr.SetEcrConfig(ecrConfig("T2", "M2"));
		EcrRsp_Sale sale = ecr.Sale("1", "B", "", 30);
		assertEquals("T2 M2", sale.gethostTid() + " " + sale.gethostMid());
	}

	@Test
	public void callbacksReceiveTraceAndReceiptText() {
		system.Object trace = Clr.stringWriter();
		system.Object receipt = Clr.stringWriter();
		// The width is set after the Interface was built, and the receipt still uses it: at width
		// 6 the label invoice is cut to invoic.
		printer.setWidth(6);
		ecr.SetCallback_DebugTrace(Clr.writeTo(TRACE, trace));
		ecr.SetCallback_Receipt(Clr.writeTo(RECEIPT, receipt));
		ecr.Sale("3.00", "INV3", "", 30);
		// No receipt text is written until printPosReceipt is set to 1.
		assertEquals("", receipt.toString());

		printer.setprintPosReceipt(1);
		ecr.Sale("4.00", "INV4", "", 30);
		assertTrue(trace.toString().contains("REQ Sale INV4"));
		assertTrue(trace.toString().contains("\"invoice\":\"INV4\""));
		assertTrue(receipt.toString().startsWith("SALE\n"));
		assertTrue(receipt.toString().contains("\ninvoic\n"));

		// Passing null removes the receipt callback, so the later void writes no VOID text.
		ecr.SetCallback_Receipt(null);
		ecr.Void("INV4", 30);
		assertFalse(receipt.toString().contains("VOID"));
	}

	@Test
	public void failuresSetTheLastError() {
		Interface closed = new Interface(port, config, printer);
		assertNull(closed.Ping(5));
		assertTrue(closed.GetLastError().contains("not opened"));
		// clearLastError resets the message to the empty string.
		closed.clearLastError();
		assertEquals("", closed.GetLastError());

		assertNull(ecr.Sale("-1", "INV1", "", 30));
		assertTrue(ecr.GetLastError().contains("amount"));
		assertNull(ecr.Sale("1", " ", "", 30));
		assertTrue(ecr.GetLastError().contains("Invoice"));
	}

	@Test
	public void staticsAndVersion() {
		// The backtick-1 in the CLR name marks a generic type with one parameter, here a List of
		// System.String.
		assertTrue(Interface.ListAvailableComs().GetType().getFullName().startsWith("System.Collections.Generic.List`1[[System.String"));
		assertEquals("1.0.0.0", ecr.GetVersion());
		assertTrue(Interface.IsNullOrWhiteSpace(" \t"));
		assertFalse(Interface.IsNullOrWhiteSpace("x"));
	}
}
