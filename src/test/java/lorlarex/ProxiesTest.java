/*
 * Checks the jni4net proxies for settings and response types without opening a terminal: port, ECR
 * and printer settings are round-tripped through their setters and getters, and sale, void and
 * settle responses through JSON Serialize and Deserialize. CLR enum arguments are made with
 * Clr.enumValue from assembly-qualified type names, and typeof is checked against CLR full names.
 */
package lorlarex;

import static org.junit.Assert.*;

import org.junit.BeforeClass;
import org.junit.Test;

public class ProxiesTest {
	@BeforeClass
	public static void bridge() throws Exception {
		Clr.start();
	}

	@Test
	public void comPortSettingsRoundTrip() {
		ComPortSettings port = new ComPortSettings();
		// A new ComPortSettings defaults to 9600 baud, 8 data bits, no parity, one stop bit and no
		// handshake.
		assertEquals("9600 8 None One None", port.getBaudRate() + " " + port.getDataBits() + " " + port.getParity() + " "
				+ port.getStopBits() + " " + port.getHandshake());
		port.setComPortName("/dev/ttyUSB0");
		port.setBaudRate(115200);
		port.setDataBits(7);
		// The enums are nested in ComPortSettings, so their names use '+' and are parsed from the
		// member name.
		port.setParity(Clr.enumValue("LorlaRex.ComPortSettings+ComParity, LorlaRex", "Even"));
		port.setStopBits(Clr.enumValue("LorlaRex.ComPortSettings+ComStopBits, LorlaRex", "Two"));
		port.setHandshake(Clr.enumValue("LorlaRex.ComPortSettings+ComHandshake, LorlaRex", "XOnXOff"));
		assertEquals("/dev/ttyUSB0 115200 7 Even Two XOnXOff", port.getComPortName() + " " + port.getBaudRate() + " "
				+ port.getDataBits() + " " + port.getParity() + " " + port.getStopBits() + " " + port.getHandshake());
	}

	@Test
	public void ecrAndPrinterSettingsRoundTrip() {
		EcrConfig ecr = new EcrConfig();
		ecr.setTid("T");
		ecr.setMid("M");
		ecr.setMerchantSecureKey("K");
		ecr.setEcrCurrencyCode("840");
		ecr.setEcrTillerUserName("u");
		ecr.setEcrTillerFullName("U");
		ecr.setEcrStationName("S");
		assertEquals("T M K 840 u U S", String.join(" ", ecr.getTid(), ecr.getMid(), ecr.getMerchantSecureKey(),
				ecr.getEcrCurrencyCode(), ecr.getEcrTillerUserName(), ecr.getEcrTillerFullName(), ecr.getEcrStationName()));
		PrinterConfig printer = new PrinterConfig();
		printer.setWidth(32);
		printer.setprintPosReceipt(1);
		assertEquals("32 1", printer.getWidth() + " " + printer.getprintPosReceipt());
	}

	@Test
	public void saleResponseSurvivesBothSerializeForms() {
		// Deserialize accepts this single-quoted JSON, and the isDCC value is read as a boolean.
		EcrRsp_Sale sale = EcrRsp_Sale.Deserialize("{'cardSlot':2,'pan':'p','cardType':'c','issuerName':'i','serial':'s',"
				+ "'hostTid':'t','hostMid':'m','invoice':'v','batchNum':'b','rrn':'r','authCode':'a','clientName':'n','amt':'1.5','isDCC':true}");
		assertSale(sale);
		assertSale(EcrRsp_Sale.Deserialize(sale.Serialize()));
		// The Newtonsoft Formatting overload gives indented output with line breaks, and that form
		// still deserializes to the same fields.
		String indented = sale.Serialize(Clr.enumValue("Newtonsoft.Json.Formatting, Newtonsoft.Json", "Indented"));
		assertTrue(indented.contains("\n"));
		assertSale(EcrRsp_Sale.Deserialize(indented));
	}

	private static void assertSale(EcrRsp_Sale sale) {
		// All fourteen fields are joined into one string, so a failure shows every value at once.
		assertEquals("2 p c i s t m v b r a n 1.5 true", sale.getcardSlot() + " " + String.join(" ", sale.getpan(),
				sale.getcardType(), sale.getissuerName(), sale.getserial(), sale.gethostTid(), sale.gethostMid(), sale.getinvoice(),
				sale.getbatchNum(), sale.getrrn(), sale.getauthCode(), sale.getclientName(), sale.getamt()) + " " + sale.getisDCC());
	}

	@Test
	public void voidAndSettleResponsesSurviveSerialize() {
		// Fields missing from the JSON are left unset; only the four given are checked.
		EcrRsp_Void voided = EcrRsp_Void.Deserialize("{'inv':'v','rrn':'r','cardSlot':1,'hostTid':'t'}");
		voided = EcrRsp_Void.Deserialize(voided.Serialize(Clr.enumValue("Newtonsoft.Json.Formatting, Newtonsoft.Json", "None")));
		assertEquals("v r 1 t", voided.getinv() + " " + voided.getrrn() + " " + voided.getcardSlot() + " " + voided.gethostTid());

		String json = "{\"batchNum\":\"000007\",\"saleCount\":3,\"saleTotal\":\"30.00\",\"voidCount\":1,\"voidTotal\":\"10.00\"}";
		// A double round trip must reproduce the input exactly, so field order, the numeric counts
		// and the string totals such as "30.00" are all kept.
		assertEquals(json, EcrRsp_Settle.Deserialize(EcrRsp_Settle.Deserialize(json).Serialize()).Serialize());
	}

	@Test
	public void typeofNamesTheClrType() {
		// typeof returns the CLR Type, and its full name separates a nested type such as
		// EcrRsp_Sale from Interface with '+'.
		assertEquals("LorlaRex.ComPortSettings", ComPortSettings.typeof().getFullName());
		assertEquals("LorlaRex.Interface+EcrRsp_Sale", EcrRsp_Sale.typeof().getFullName());
	}
}
