// Replacement of the LorlaRex assembly, which is not to be had, written from the Java proxies in
// src/main/java/lorlarex: each listed type has exactly the public members that its proxy declares.
// Terminal, at the end, is a plain stand-in for the payment terminal behind the COM port.
using System;
using System.Collections.Generic;
using System.Globalization;
using System.IO.Ports;
using System.Linq;
using System.Reflection;
using Newtonsoft.Json;
using Newtonsoft.Json.Linq;

[assembly: AssemblyVersion("1.0.0.0")]

namespace LorlaRex
{
    public class ComPortSettings
    {
        public enum ComParity { None, Odd, Even, Mark, Space }
        public enum ComStopBits { None, One, Two, OnePointFive }
        public enum ComHandshake { None, XOnXOff, RequestToSend, RequestToSendXOnXOff }

        public string ComPortName { get; set; }
        public int BaudRate { get; set; } = 9600;
        public ComParity Parity { get; set; }
        public int DataBits { get; set; } = 8;
        public ComStopBits StopBits { get; set; } = ComStopBits.One;
        public ComHandshake Handshake { get; set; }
    }

    public class EcrConfig
    {
        public string Tid { get; set; }
        public string Mid { get; set; }
        public string MerchantSecureKey { get; set; }
        public string EcrCurrencyCode { get; set; }
        public string EcrTillerUserName { get; set; }
        public string EcrTillerFullName { get; set; }
        public string EcrStationName { get; set; }
    }

    public class PrinterConfig
    {
        public int Width { get; set; }
        public int printPosReceipt { get; set; }
    }

    public class Interface
    {
        public delegate void DebugTraceCallback(string text);
        public delegate void ReceiptCallback(string text);

        public class DccInfo { }
        public class EmvInfo { }

        public class EcrRsp_StartSession
        {
            public string serial { get; set; }
        }

        public class EcrRsp_Discount
        {
            public string invoice { get; set; }
            public string amt { get; set; }
        }

        public class EcrRsp_Sale
        {
            public int cardSlot { get; set; }
            public string pan { get; set; }
            public string cardType { get; set; }
            public string issuerName { get; set; }
            public string serial { get; set; }
            public string hostTid { get; set; }
            public string hostMid { get; set; }
            public string invoice { get; set; }
            public string batchNum { get; set; }
            public string rrn { get; set; }
            public string authCode { get; set; }
            public string clientName { get; set; }
            public string amt { get; set; }
            public bool isDCC { get; set; }
            public DccInfo dcc { get; set; }
            public EmvInfo emv { get; set; }

            public static EcrRsp_Sale Deserialize(string json) { return JsonConvert.DeserializeObject<EcrRsp_Sale>(json); }
            public string Serialize() { return JsonConvert.SerializeObject(this); }
            public string Serialize(Formatting formatting) { return JsonConvert.SerializeObject(this, formatting); }
        }

        public class EcrRsp_Void
        {
            public int cardSlot { get; set; }
            public string pan { get; set; }
            public string issuerName { get; set; }
            public string hostTid { get; set; }
            public string hostMid { get; set; }
            public string inv { get; set; }
            public string batchNum { get; set; }
            public string rrn { get; set; }
            public string authCode { get; set; }

            public static EcrRsp_Void Deserialize(string json) { return JsonConvert.DeserializeObject<EcrRsp_Void>(json); }
            public string Serialize() { return JsonConvert.SerializeObject(this); }
            public string Serialize(Formatting formatting) { return JsonConvert.SerializeObject(this, formatting); }
        }

        public class EcrRsp_Settle
        {
            [JsonProperty] internal string batchNum;
            [JsonProperty] internal int saleCount;
            [JsonProperty] internal string saleTotal;
            [JsonProperty] internal int voidCount;
            [JsonProperty] internal string voidTotal;

            public static EcrRsp_Settle Deserialize(string json) { return JsonConvert.DeserializeObject<EcrRsp_Settle>(json); }
            public string Serialize() { return JsonConvert.SerializeObject(this); }
            public string Serialize(Formatting formatting) { return JsonConvert.SerializeObject(this, formatting); }
        }

        readonly byte zeroPad;
        readonly ComPortSettings com;
        readonly PrinterConfig printer;
        readonly Terminal terminal = new Terminal();
        EcrConfig ecr;
        DebugTraceCallback trace;
        ReceiptCallback receipt;
        string lastError = "";
        bool opened;

        public Interface(ComPortSettings comSettings, EcrConfig ecr, PrinterConfig ecrprinter)
            : this(0, comSettings, ecr, ecrprinter) { }

        public Interface(byte floatingZeroPadOption, ComPortSettings comSettings, EcrConfig ecr, PrinterConfig ecrprinter)
        {
            zeroPad = floatingZeroPadOption;
            com = comSettings;
            this.ecr = ecr;
            printer = ecrprinter;
        }

        public static bool IsNullOrWhiteSpace(string value) { return string.IsNullOrWhiteSpace(value); }

        public string GetLastError() { return lastError; }

        public void clearLastError() { lastError = ""; }

        public void SetCallback_DebugTrace(DebugTraceCallback callback) { trace = callback; }

        public void SetCallback_Receipt(ReceiptCallback callback) { receipt = callback; }

        public void SetEcrConfig(EcrConfig _ecrConfig) { ecr = _ecrConfig; }

        public static object ListAvailableComs()
        {
            return new[] { new[] { new List<string>(SerialPort.GetPortNames()) } };
        }

        public bool Open()
        {
            Trace("REQ Open " + com.ComPortName);
            if (string.IsNullOrWhiteSpace(com.ComPortName)) return Fail<bool>("COM port name is blank");
            return opened = true;
        }

        public bool Close()
        {
            Trace("REQ Close");
            opened = false;
            return true;
        }

        public bool IsOpened() { return opened; }

        public EcrRsp_StartSession Ping(int timeout)
        {
            return Request("Ping", () => new EcrRsp_StartSession { serial = Terminal.Serial });
        }

        public EcrRsp_Discount DiscountInquiry(int timeout, string txnMode, string invoice, string amt)
        {
            return Request("DiscountInquiry " + invoice + " " + amt, () => IsAmount(amt)
                ? new EcrRsp_Discount { invoice = invoice, amt = Amount(amt) }
                : Fail<EcrRsp_Discount>("Invalid amount: " + amt));
        }

        public EcrRsp_Sale Sale(string amt, string invoice, string txnmode, int timeout)
        {
            return Request("Sale " + invoice + " " + amt, () =>
            {
                if (!IsAmount(amt)) return Fail<EcrRsp_Sale>("Invalid amount: " + amt);
                if (string.IsNullOrWhiteSpace(invoice)) return Fail<EcrRsp_Sale>("Invoice is blank");
                var sale = new EcrRsp_Sale
                {
                    amt = Amount(amt), invoice = invoice, hostTid = ecr.Tid, hostMid = ecr.Mid,
                    batchNum = terminal.Batch, rrn = terminal.NextRrn(), authCode = terminal.NextAuthCode(),
                    pan = Terminal.Pan, cardType = Terminal.CardType, issuerName = Terminal.IssuerName,
                    cardSlot = Terminal.CardSlot, clientName = Terminal.ClientName, serial = Terminal.Serial
                };
                terminal.Sales.Add(sale);
                return Print("SALE", sale);
            });
        }

        public EcrRsp_Void Void(string invoice, int timeout)
        {
            return Request("Void " + invoice, () =>
            {
                var sale = terminal.Sales.Find(s => s.invoice == invoice && !terminal.Voided.Contains(s));
                if (sale == null) return Fail<EcrRsp_Void>("No sale to void with invoice " + invoice);
                terminal.Voided.Add(sale);
                return Print("VOID", new EcrRsp_Void
                {
                    cardSlot = sale.cardSlot, pan = sale.pan, issuerName = sale.issuerName, hostTid = sale.hostTid,
                    hostMid = sale.hostMid, inv = invoice, batchNum = sale.batchNum,
                    rrn = terminal.NextRrn(), authCode = terminal.NextAuthCode()
                });
            });
        }

        public EcrRsp_Settle Settle(string txnMode, int timeout)
        {
            return Request("Settle", () =>
            {
                var rsp = new EcrRsp_Settle
                {
                    batchNum = terminal.Batch,
                    saleCount = terminal.Sales.Count, saleTotal = Total(terminal.Sales),
                    voidCount = terminal.Voided.Count, voidTotal = Total(terminal.Voided)
                };
                terminal.NextBatch();
                return Print("SETTLE", rsp);
            });
        }

        public string GetVersion() { return typeof(Interface).Assembly.GetName().Version.ToString(); }

        T Request<T>(string request, Func<T> send) where T : class
        {
            Trace("REQ " + request);
            if (!opened) return Fail<T>("COM port is not opened");
            T rsp = send();
            if (rsp != null) Trace("RSP " + JsonConvert.SerializeObject(rsp));
            return rsp;
        }

        T Fail<T>(string error)
        {
            lastError = error;
            Trace("ERR " + error);
            return default(T);
        }

        void Trace(string line)
        {
            if (trace != null) trace(line);
        }

        // The receipt: a title, then a line for each field of the response, cut to the printer's width.
        T Print<T>(string title, T rsp)
        {
            if (receipt == null || printer.printPosReceipt == 0) return rsp;
            var lines = new[] { title }.Concat(JObject.FromObject(rsp).Properties().Select(p => p.Name + " " + p.Value));
            receipt(string.Join("\n", lines.Select(l => printer.Width > 0 && l.Length > printer.Width ? l.Substring(0, printer.Width) : l)));
            return rsp;
        }

        static bool IsAmount(string amt)
        {
            decimal value;
            return decimal.TryParse(amt, NumberStyles.AllowDecimalPoint, CultureInfo.InvariantCulture, out value) && value > 0;
        }

        string Amount(string amt) { return zeroPad != 0 ? amt.PadLeft(12, '0') : amt; }

        string Total(List<EcrRsp_Sale> sales)
        {
            return Amount(sales.Sum(s => decimal.Parse(s.amt, CultureInfo.InvariantCulture)).ToString(CultureInfo.InvariantCulture));
        }
    }

    // Stand-in for the payment terminal: it touches no serial port, approves every request that reaches
    // it with one fixed card, numbers RRNs and approval codes from its own counters and keeps the open batch.
    class Terminal
    {
        public const string Serial = "STANDIN-0001", Pan = "411111******1111", CardType = "VISA",
            IssuerName = "STAND-IN BANK", ClientName = "TEST CARDHOLDER";
        public const int CardSlot = 2;

        public readonly List<Interface.EcrRsp_Sale> Sales = new List<Interface.EcrRsp_Sale>();
        public readonly List<Interface.EcrRsp_Sale> Voided = new List<Interface.EcrRsp_Sale>();
        int batch = 1, rrn, authCode;

        public string Batch { get { return batch.ToString("D6"); } }

        public string NextRrn() { return (++rrn).ToString("D12"); }

        public string NextAuthCode() { return (++authCode).ToString("D6"); }

        public void NextBatch()
        {
            batch++;
            Sales.Clear();
            Voided.Clear();
        }
    }
}
