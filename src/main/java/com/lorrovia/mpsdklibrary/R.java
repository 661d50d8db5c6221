package com.lorrovia.mpsdklibrary;

public final class R {
  private R() {}

  public static final class color {
    public static final int myWindowBackground = 0x7f06014f;

    public static final int selected_gray = 0x7f060162;

    private color() {}
  }


  public static final class drawable {
    public static final int atom_lib_maestro = 0x7f08005c;

    public static final int atom_lib_master = 0x7f08005d;

    public static final int atom_lib_visa = 0x7f08005e;

    public static final int atomlogo = 0x7f08005f;

    public static final int process = 0x7f0801a9;

    private drawable() {}
  }


  public static final class id {
    public static final int RupeeSign = 0x7f0a002d;

    public static final int btn_CardPayment_Cancel = 0x7f0a0089;

    public static final int btn_CardPayment_Now = 0x7f0a008a;

    public static final int btn_nb_cancel = 0x7f0a008b;

    public static final int btn_nb_paynow = 0x7f0a008c;

    public static final int et_CVV = 0x7f0a00e4;

    public static final int et_Card_Name = 0x7f0a00e5;

    public static final int et_Card_No = 0x7f0a00e6;

    public static final int et_card_no = 0x7f0a00e7;

    public static final int et_cvv = 0x7f0a00e8;

    public static final int et_expMonth = 0x7f0a00e9;

    public static final int et_expYear = 0x7f0a00ea;

    public static final int img_cardType = 0x7f0a0119;

    public static final int img_lib_atomlogo = 0x7f0a011c;

    public static final int llMerchantCardDetails = 0x7f0a0133;

    public static final int llSubmitCardDetails = 0x7f0a0135;

    public static final int llexpiry = 0x7f0a0137;

    public static final int payAmount = 0x7f0a0189;

    public static final int paymentDetailsBoard = 0x7f0a018b;

    public static final int progress_img = 0x7f0a01a1;

    public static final int progress_tv1 = 0x7f0a01a2;

    public static final int progress_tv2 = 0x7f0a01a3;

    public static final int relativeLayout1 = 0x7f0a01ac;

    public static final int rl_header = 0x7f0a01b4;

    public static final int rl_main = 0x7f0a01b6;

    public static final int sp_Exp_Month = 0x7f0a01de;

    public static final int sp_Exp_Year = 0x7f0a01df;

    public static final int spinner_textView = 0x7f0a01e4;

    public static final int tt_MerchantDetails = 0x7f0a0239;

    public static final int tt_spMonth = 0x7f0a023a;

    public static final int tt_spYear = 0x7f0a023b;

    public static final int tv_Card_Details_Label = 0x7f0a023c;

    public static final int wv_nb_screen = 0x7f0a025f;

    private id() {}
  }


  public static final class layout {
    public static final int custom_spinner = 0x7f0d002e;

    public static final int layout_card_payment_screen = 0x7f0d0046;

    public static final int nb_txn_screen = 0x7f0d006f;

    public static final int nb_webview_screen = 0x7f0d0070;

    public static final int processing = 0x7f0d0084;

    public static final int spinner_item = 0x7f0d008a;

    private layout() {}
  }


  public static final class string {
    public static final int Rs = 0x7f120000;

    public static final int app_name = 0x7f12001d;

    public static final int sp_month_sel = 0x7f12006e;

    public static final int sp_year_sel = 0x7f12006f;

    private string() {}
  }


  public static final class style {
    public static final int AppBaseTheme = 0x7f130008;

    public static final int AppTheme = 0x7f130009;

    private style() {}
  }

}
