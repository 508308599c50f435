/*
 * String constants that label backend functions, grouped by module. The top-level values are
 * seven-digit numeric strings, and the nested BS class holds word-style identifiers instead.
 */
package com.fenravia.wallet.network;

/**
 * 功能号
 */
public class FuncNo {
	/**************用户模块**************/
	public static final String USER_STATUS="1101008";//用户信息状态
	/**
	 * Every numeric value among these constants is distinct, so a code identifies exactly one
	 * constant.
	 */
	public static final String REGISTER_GET_CAPTCHA="1002005";//获取验证码
	public static final String REGISTER_VALIDATE_CAPTCHA="1002009";//验证验证码
	public static final String INSERT_USERINFO="1100045";//用户信息
	public static final String GET_CREDIT="1002001";//克隆推荐额度
	public static final String CONTRACT_INFO="1100025";//体现合同信息
	public static final String CHECK_WITHDRAW_CONTRACT="1002016";//校验用户是否存在在途提现合同
	public static final String CHECK_ABLE_WITHDRAW="1002028";//可提现额度校验
	public static final String BS_ACCOUNT_PROTOCOL="1002030";//北银开户协议
	public static final String BS_CREDIT_PROTOCOL="1002032";//北银浦发签订用户和机构间签约一份合同
	public static final String CHECK_WORK_HOUR="1002010";//校验是否工作时间
	public static final String CREDIT_EDU="1100055";//首次定额激活
	public static final String UPLOAD_DEVICE_INFO = "2005006";//获取配置信息类和上传设备信息
	public static final String CHECK_TRADE_PSW = "1100028";//交易密码验证
	/**************银行卡**************/
	public static final String ADD_BANKCARD="1100015";//新增银行卡
	public static final String GET_BANKCARD="1100016";//获取绑定的银行卡信息
	/**************征信身份认证流程**************/
	public static final String JI_GUAN_BIND = "3015005";//绑定认证信息
	public static final String DAI_HOU_BANG_TOKEN = "3027001";//拿taken
	public static final String DAI_HOU_BANG_CAPTCHA = "3027002";//拿验证码
	public static final String IS_AUTH_AGAIN = "1100150";//是否绑定商户号
	/**************开户**************/
	public static final String USER_INFO="1100033";
	public static final String COMMIT_CITY_CODE="1100034";//提交邀请码的所在城市
	public static final String CHECK_INVITIED_CODE="1101001";//校验邀请码


	public static final String ADVERTISE_PIC="1100081";
	public static final String GET_PERIOD="9010018";

	//北银消费贷
	public static class BS {
		/**
		 * BS constants are referenced as FuncNo.BS.NAME and are plain word identifiers rather than
		 * numeric codes.
		 */
		public static final String CREAT_ACCOUNT = "createAccountApply";

		public static final String ACCOUNT_VALIDATE = "accountValidate";

		public static final String PSW_VALIDATE = "passwordValidate";

		public static final String PSW_INIT = "passwordInit";

		public static final String BANK_CREDIT = "queryCustomerCredit";

		public static final String SUBBRANCH = "BankCodeQuery";

		public static final String CUSTOMER_AUTH = "customerAuthenticate";

		public static final String GUOYU_STRATEGY = "guoYuBaseApprove";
	}

	/*保上数据提交功能号*/
	public static final String BAO_SHANG="7008010";
}
