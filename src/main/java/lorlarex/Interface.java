/*
 * Java proxy for the main CLR terminal object. It is built from a ComPortSettings, an EcrConfig
 * and a PrinterConfig proxy, optionally with a leading byte option. Every operation is a native
 * call into that CLR instance: opening, closing and checking the port; registering delegate
 * callbacks; and Ping, DiscountInquiry, Sale, Void and Settle, which each take a timeout and
 * return a CLR result object. Sale, Void and Settle return typed proxies, while Ping and
 * DiscountInquiry return plain system.Object.
 */
package lorlarex;

import net.sf.jni4net.attributes.ClrConstructor;
import net.sf.jni4net.attributes.ClrMethod;
import net.sf.jni4net.attributes.ClrType;
import net.sf.jni4net.inj.IClrProxy;
import net.sf.jni4net.inj.INJEnv;

import system.Type;

@ClrType
public  class Interface extends system.Object {
	private static system.Type staticType;
	
	protected Interface(INJEnv __env, long __handle) {
		super(__env, __handle);
	}
	
	@ClrMethod("(Lapexserialecr/ComPortSettings;Lapexserialecr/EcrConfig;Lapexserialecr/PrinterConfig;)V")
	private native static void __ctorInterface0(IClrProxy thiz, lorlarex.ComPortSettings comSettings, lorlarex.EcrConfig ecr, lorlarex.PrinterConfig ecrprinter);
	
	/**
	 * The three configuration proxies are handed to the CLR constructor, so they must already have
	 * their own CLR objects.
	 */
	@ClrConstructor("(LLorlaRex/ComPortSettings;LLorlaRex/EcrConfig;LLorlaRex/PrinterConfig;)V")
	public Interface(lorlarex.ComPortSettings comSettings, lorlarex.EcrConfig ecr, lorlarex.PrinterConfig ecrprinter) {
		super(null, 0);
		__ctorInterface0(this, comSettings, ecr, ecrprinter);
	}
	
	@ClrMethod("(BLapexserialecr/ComPortSettings;Lapexserialecr/EcrConfig;Lapexserialecr/PrinterConfig;)V")
	private native static void __ctorInterface1(IClrProxy thiz, byte floatingZeroPadOption, lorlarex.ComPortSettings comSettings, lorlarex.EcrConfig ecr, lorlarex.PrinterConfig ecrprinter);
	
	/**
	 * Same as the three-argument constructor, with an extra byte option passed first.
	 */
	@ClrConstructor("(BLLorlaRex/ComPortSettings;LLorlaRex/EcrConfig;LLorlaRex/PrinterConfig;)V")
	public Interface(byte floatingZeroPadOption, lorlarex.ComPortSettings comSettings, lorlarex.EcrConfig ecr, lorlarex.PrinterConfig ecrprinter) {
		super(null, 0);
		__ctorInterface1(this, floatingZeroPadOption, comSettings, ecr, ecrprinter);
	}
	
	@ClrMethod("(LSystem/String;)Z")
	public native static boolean IsNullOrWhiteSpace(String value);
	
	@ClrMethod("()LSystem/String;")
	public native String GetLastError();
	
	@ClrMethod("()V")
	public native void clearLastError();
	
	/**
	 * The callback must be a CLR delegate of the nested DebugTraceCallback type, passed as
	 * system.MulticastDelegate.
	 */
	@ClrMethod("(LLorlaRex/Interface+DebugTraceCallback;)V")
	public native void SetCallback_DebugTrace(system.MulticastDelegate callback);
	
	@ClrMethod("(LLorlaRex/Interface+ReceiptCallback;)V")
	public native void SetCallback_Receipt(system.MulticastDelegate callback);
	
	@ClrMethod("(LLorlaRex/EcrConfig;)V")
	public native void SetEcrConfig(lorlarex.EcrConfig _ecrConfig);
	
	/**
	 * Static and needs no instance. The CLR signature returns an array of generic Lists, which
	 * Java receives as a plain system.Object.
	 */
	@ClrMethod("()[[LSystem/Collections/Generic/List`1;")
	public native static system.Object ListAvailableComs();
	
	@ClrMethod("()Z")
	public native boolean Open();
	
	@ClrMethod("()Z")
	public native boolean Close();
	
	@ClrMethod("()Z")
	public native boolean IsOpened();
	
	/**
	 * The result is an Interface+EcrRsp_StartSession on the CLR side, exposed to Java only as
	 * system.Object.
	 */
	@ClrMethod("(I)LLorlaRex/Interface+EcrRsp_StartSession;")
	public native system.Object Ping(int timeout);
	
	@ClrMethod("(ILSystem/String;LSystem/String;LSystem/String;)LLorlaRex/Interface+EcrRsp_Discount;")
	public native system.Object DiscountInquiry(int timeout, String txnMode, String invoice, String amt);
	
	/**
	 * Argument order is amount, invoice, mode, then timeout, unlike DiscountInquiry, which takes
	 * the timeout first and the amount last.
	 */
	@ClrMethod("(LSystem/String;LSystem/String;LSystem/String;I)LLorlaRex/Interface+EcrRsp_Sale;")
	public native lorlarex.EcrRsp_Sale Sale(String amt, String invoice, String txnmode, int timeout);
	
	@ClrMethod("(LSystem/String;I)LLorlaRex/Interface+EcrRsp_Void;")
	public native lorlarex.EcrRsp_Void Void(String invoice, int timeout);
	
	@ClrMethod("(LSystem/String;I)LLorlaRex/Interface+EcrRsp_Settle;")
	public native lorlarex.EcrRsp_Settle Settle(String txnMode, int timeout);
	
	@ClrMethod("()LSystem/String;")
	public native String GetVersion();
	
	public static Type typeof() {
		return staticType;
	}
	
	/**
	 * Called when the bridge registers the class; it only records the CLR type for typeof.
	 */
	private static void InitJNI(INJEnv __env, system.Type __class) {
		staticType = __class;
	}
	
	
}
