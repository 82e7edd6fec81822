/*
 * Holds three fixed lookup tables keyed by string: WeChat API URL templates, error codes mapped to
 * message text, and bank type codes mapped to Chinese bank names with card kind. Each table is a
 * private static anonymous NameValue subclass whose instance initializer fills it through add
 * calls once, when the class is initialized. The public static getters only read a table with
 * getString, so callers cannot add or change entries. getUrl with arguments also fills the
 * template's %s slots in order with String.format.
 */
package com.selsadex.kclx.weixin;

import com.selsadex.kcl.util.NameValue;

/**
 * Every member is static and read-only after class initialization, so the getters keep no per-call
 * state and depend on no call order.
 */
public final class WXConst {
	//交易类型
    public static final String TRADE_TYPE_JSAPI = "JSAPI";		//公众号支付
    /**
     * NATIVE is the scan-a-code payment mode, where the buyer scans a code to pay.
     */
    public static final String TRADE_TYPE_NATIVE = "NATIVE";	//扫码支付
    /**
     * APP is the payment mode started from a mobile app.
     */
    public static final String TRADE_TYPE_APP = "APP";			//app支付
    /**
     * The constant is named WAP but its value is MWEB; callers send the value, so the h5 payment
     * type goes out as the string MWEB.
     */
    public static final String TRADE_TYPE_WAP = "MWEB";			//h5支付
    
    // 微信请求地址
  	private static final NameValue urlTable = new NameValue(){
  		{
			//公众号开发相关接口
			this.add("API_CGI_TOKEN", "https://api.weixin.qq.com/cgi-bin/token?grant_type=client_credential&appid=%s&secret=%s");
		    // Each %s in these templates is filled by position by getUrl(key, args), so arguments
		    // must follow the order the placeholders appear in the string; here the one argument
		    // is the access token.
		    this.add("API_CGI_CALLBACKIP", "https://api.weixin.qq.com/cgi-bin/getcallbackip?access_token=%s");
		    this.add("API_CGI_JSAPI_TICKET", "https://api.weixin.qq.com/cgi-bin/ticket/getticket?access_token=%s&type=jsapi");
		    // Takes two arguments in order, access token then openid; lang is fixed at zh_CN and
		    // needs no argument.
		    this.add("API_CGI_USER_INFO", "https://api.weixin.qq.com/cgi-bin/user/info?access_token=%s&openid=%s&lang=zh_CN");
		    this.add("API_CGI_USER_BATCH_INFO", "https://api.weixin.qq.com/cgi-bin/user/info/batchget?access_token=%s");
		    this.add("API_CGI_USER_UPDATE_REMARK", "https://api.weixin.qq.com/cgi-bin/user/info/updateremark?access_token=%s");
		    // Takes the access token first, then the value placed after next_openid, so a caller
		    // paging through followers passes the next openid as the second argument.
		    this.add("API_CGI_USER_ALL_INFO", "https://api.weixin.qq.com/cgi-bin/user/get?access_token=%s&next_openid=%s");
		    // The key is spelled API_CGI_GROUPS_CRATE; getUrl matches keys exactly, so a lookup
		    // with a differently spelled key will not find this entry.
		    this.add("API_CGI_GROUPS_CRATE", "https://api.weixin.qq.com/cgi-bin/groups/create?access_token=%s");
		    this.add("API_CGI_GROUPS_GETALL", "https://api.weixin.qq.com/cgi-bin/groups/get?access_token=%s");
		    this.add("API_CGI_GROUPS_GET", "https://api.weixin.qq.com/cgi-bin/groups/getid?access_token=%s");
		    this.add("API_CGI_GROUPS_UPDATE", "https://api.weixin.qq.com/cgi-bin/groups/update?access_token=%s");
		    this.add("API_CGI_GROUPS_MEMBERS", "https://api.weixin.qq.com/cgi-bin/groups/members/update?access_token=%s");
		    this.add("API_CGI_MENU_INFO", "https://api.weixin.qq.com/cgi-bin/get_current_selfmenu_info?access_token=%s");
		    this.add("API_CGI_MENU_CREATE", "https://api.weixin.qq.com/cgi-bin/menu/create?access_token=%s");
		    this.add("API_CGI_MENU_GET", "https://api.weixin.qq.com/cgi-bin/menu/get?access_token=%s");
		    this.add("API_CGI_MENU_DEL", "https://api.weixin.qq.com/cgi-bin/menu/delete?access_token=%s");
		    this.add("API_CGI_MENU_ADDCONDITIONAL", "https://api.weixin.qq.com/cgi-bin/menu/addconditional?access_token=%s");
		    this.add("API_CGI_MENU_DELCONDITIONAL", "https://api.weixin.qq.com/cgi-bin/menu/delconditional?access_token=%s");
		    this.add("API_CGI_MENU_TRYMATCH", "https://api.weixin.qq.com/cgi-bin/menu/trymatch?access_token=%s");
		    this.add("API_CGI_MESSAGE_CUSTOM", "https://api.weixin.qq.com/cgi-bin/message/custom/send?access_token=%s");
		    this.add("API_CGI_QRCODE_CREATE", "https://api.weixin.qq.com/cgi-bin/qrcode/create?access_token=%s");
		    // Unlike its neighbours this template takes a ticket, not an access token, as its
		    // single argument.
		    this.add("API_CGI_QRCODE_SHOW", "https://api.weixin.qq.com/cgi-bin/showqrcode?ticket=%s");
		    // Three arguments in order: appid, secret, code; grant_type is fixed in the template.
		    this.add("API_SNS_OAUTH_ACCESS_TOKEN", "https://api.weixin.qq.com/sns/oauth2/access_token?appid=%s&secret=%s&code=%s&grant_type=authorization_code");
		    // grant_type sits between the two slots but is fixed, so the two arguments are still
		    // just appid then refresh_token.
		    this.add("API_SNS_OAUTH_REFRESH_TOKEN", "https://api.weixin.qq.com/sns/oauth2/refresh_token?appid=%s&grant_type=refresh_token&refresh_token=%s");
		    this.add("API_SNS_CHECK_AUTH", "https://api.weixin.qq.com/sns/auth?access_token=%s&openid=%s");
		    this.add("API_SNS_USER_INFO", "https://api.weixin.qq.com/sns/userinfo?access_token=%s&openid=%s&lang=zh_CN");
		    this.add("API_SEMANTIC_SEMPROXY", "https://api.weixin.qq.com/semantic/semproxy/search?access_token=%s");//语义理解
		    // Four arguments in order: appid, redirect_uri, scope, state. String.format inserts
		    // them verbatim and does no URL encoding, so an encoded redirect_uri must already be
		    // encoded when passed; the #wechat_redirect fragment stays at the end.
		    this.add("OPEN_CONNECT_QRCONNECT", "https://open.weixin.qq.com/connect/qrconnect?appid=%s&redirect_uri=%s&response_type=code&scope=%s&state=%s#wechat_redirect");//扫码登陆
		    // Same four-slot layout and order as the scan-to-login template, but for the authorize
		    // endpoint used inside the WeChat browser.
		    this.add("OPEN_CONNECT_OATH2", "https://open.weixin.qq.com/connect/oauth2/authorize?appid=%s&redirect_uri=%s&response_type=code&scope=%s&state=%s#wechat_redirect");//微信浏览器登陆
		    
			//微信商户平台相关接口
			this.add("API_MCH_PAY_ORDER", "https://api.mch.weixin.qq.com/pay/unifiedorder");// 统一下单
			// The merchant-platform URLs have no placeholders, so the single-argument getUrl
			// returns them ready to use; if extra arguments are passed to the varargs form,
			// String.format ignores them.
			this.add("API_MCH_PAY_QUERY", "https://api.mch.weixin.qq.com/pay/orderquery");// 查询订单
			this.add("API_MCH_PAY_CLOSE", "https://api.mch.weixin.qq.com/pay/closeorder");// 关闭订单
			// The refund URL has a secapi path prefix, unlike the other three merchant endpoints,
			// so it is a separate key rather than one derived from the pay prefix.
			this.add("API_MCH_PAY_REFUND", "https://api.mch.weixin.qq.com/secapi/pay/refund");// 申请退款
		}
  	};
  	
  	// 错误信息
  	private static final NameValue errorMessage = new NameValue(){
  		{
  			// Error keys are strings, including "-1" and "0", so a numeric code must be turned
  			// into text before lookup, for example integer 40001 into "40001".
  			this.add("-1","系统繁忙，此时请开发者稍候再试");
  			this.add("0","请求成功");
  			this.add("40001","invalid credential");
  			this.add("40002","invalid grant_type");
  			this.add("40003","invalid openid");
  			this.add("40004","invalid media type");
  			this.add("40005","不合法的文件类型");
  			this.add("40006","不合法的文件大小");
  			this.add("40007","invalid media_id");
  			this.add("40008","invalid message type");
  			this.add("40009","invalid image size");
  			this.add("40010","invalid voice size");
  			this.add("40011","invalid video size");
  			this.add("40012","invalid thumb size");
  			this.add("40013","invalid appid");
  			this.add("40014","invalid access_token");
  			this.add("40015","invalid menu type");
  			this.add("40016","invalid button size");
  			this.add("40017","invalid button type");
  			this.add("40018","invalid button name size");
  			this.add("40019","invalid button key size");
  			this.add("40020","invalid button url size");
  			this.add("40023","invalid sub button size");
  			this.add("40024","invalid sub button type");
  			this.add("40025","invalid sub button name size");
  			this.add("40026","invalid sub button key size");
  			this.add("40027","invalid sub button url size");
  			this.add("40028","不合法的自定义菜单使用用户");
  			this.add("40029","invalid code");
  			this.add("40030","invalid refresh_token");
  			this.add("40031","不合法的openid列表");
  			this.add("40032","不合法的openid列表长度");
  			this.add("40033","不合法的请求字符，不能包含\\uxxxx格式的字符");
  			this.add("40035","不合法的参数 ");
  			this.add("40036","invalid template_id size");
  			this.add("40037","invalid template_id");
  			this.add("40038","不合法的请求格式");
  			this.add("40039","不合法的URL长度");
  			this.add("40048","invalid url domain");
  			this.add("40050","不合法的分组id");
  			this.add("40051","分组名字不合法");
  			this.add("40054","invalid sub button url domain");
  			this.add("40055","invalid button url domain");
  			// 40117 carries the same message text as 40051; lookup is by code, so repeated texts
  			// do not clash.
  			this.add("40117","分组名字不合法");
  			this.add("40118","media_id大小不合法");
  			this.add("40119","button类型错误 ");
  			this.add("40120","button类型错误 ");
  			this.add("40121","不合法的media_id类型 ");
  			this.add("40132","微信号不合法 ");
  			this.add("40137","不支持的图片格式");
  			this.add("41001","access_token missing");
  			this.add("41002","appid missing");
  			this.add("41003","refresh_token missing");
  			this.add("41004","appsecret missing");
  			this.add("41005","media data missing");
  			this.add("41006","media_id missing");
  			// 41007 repeats the text of 41006; a message alone cannot tell which code was
  			// returned.
  			this.add("41007","media_id missing");
  			this.add("41008","missing code");
  			this.add("41009","missing openid");
  			this.add("41010","missing url ");
  			this.add("42001","access_token expired");
  			this.add("42002","refresh_token expired");
  			this.add("42003","code expired");
  			this.add("42004","require subscribe");
  			this.add("42007","用户修改微信密码，accesstoken和refreshtoken失效，需要重新授权 ");
  			this.add("43001","require GET method");
  			this.add("43002","require POST method");
  			this.add("43003","require https");
  			this.add("43004","require subscribe");
  			this.add("43005","需要好友关系 ");
  			this.add("44001","empty media data");
  			this.add("44002","empty post data");
  			this.add("44003","empty news data");
  			this.add("44004","empty content");
  			this.add("44005","empty list size");
  			this.add("45001","media size out of limit");
  			this.add("45002","content size out of limit");
  			this.add("45003","title size out of limit title");
  			this.add("45004","description size out of limit");
  			this.add("45005","url size out of limit");
  			this.add("45006","picurl size out of limit");
  			this.add("45007","playtime out of limit ");
  			this.add("45008","article size out of limit");
  			this.add("45009","api freq out of limit");
  			this.add("45010","create menu limit");
  			this.add("45011","api limit ");
  			this.add("45012","template size out of limit ");
  			this.add("45015","回复时间超过限制");
  			this.add("45016","can't modify sys group ");
  			this.add("45017","can't set group name too long sys group");
  			this.add("45018","too many group now, no need to add new");
  			this.add("45047","客服接口下行条数超过上限");
  			this.add("46001","不存在媒体数据");
  			this.add("46002","不存在的菜单版本");
  			this.add("46003","不存在的菜单数据");
  			this.add("46004","不存在的用户 ");
  			this.add("47001","解析JSON/XML内容错误 ");
  			this.add("48001","api功能未授权，请确认公众号已获得该接口，可以在公众平台官网-开发者中心页中查看接口权限");
  			this.add("48004","api接口被封禁，请登录mp.weixin.qq.com查看详情");
  			this.add("48005","api禁止删除被自动回复和自定义菜单引用的素材");
  			this.add("48006","api禁止清零调用次数，因为清零次数达到上限");
  			this.add("50001","api unauthorized");
  			this.add("50002","用户受限，可能是违规后接口被封禁");
  			this.add("61451","参数错误(invalidparameter) ");			
  			this.add("61452","无效客服账号(invalidkf_account)");		
  			this.add("61453","客服帐号已存在(kf_accountexsited) ");		
  			this.add("61454","客服帐号名长度超过限制(仅允许10个英文字符，不包括@及@后的公众号的微信号)(invalidkf_acountlength)");
  			this.add("61455","客服帐号名包含非法字符(仅允许英文+数字)(illegalcharacterinkf_account)");
  			this.add("61456","客服帐号个数超过限制(10个客服账号)(kf_accountcountexceeded)");		
  			this.add("61457","无效头像文件类型(invalidfiletype)");		
  			this.add("61450","系统错误(systemerror)");			
  			this.add("61500","日期格式错误 ");			
  			this.add("65301","不存在此menuid对应的个性化菜单 ");		
  			this.add("65302","没有相应的用户");			
  			this.add("65303","没有默认菜单，不能创建个性化菜单");	
  			this.add("65304","MatchRule信息为空");		
  			this.add("65305","个性化菜单数量受限");		
  			this.add("65306","不支持个性化菜单的帐号");		
  			this.add("65307","个性化菜单信息为空");		
  			this.add("65308","包含没有响应类型的button");		
  			this.add("65309","个性化菜单开关处于关闭状态");		
  			this.add("65310","填写了省份或城市信息，国家信息不能为空");
  			this.add("65311","填写了城市信息，省份信息不能为空");
  			this.add("65312","不合法的国家信息");
  			this.add("65313","不合法的省份信息");
  			this.add("65314","不合法的城市信息");
  			this.add("65316","该公众号的菜单设置了过多的域名外跳（最多跳转到3个域名的链接）");
  			this.add("65317","不合法的URL");
  			// These seven-digit codes live in the same table as the five-digit ones; as strings of
  			// different length they cannot collide with the shorter keys.
  			this.add("9001001", "POST数据参数不合法");
  			this.add("9001002", "远端服务不可用");
  			this.add("9001003", "Ticket不合法");
  			this.add("9001004", "获取摇周边用户信息失败");
  			this.add("9001005", "获取商户信息失败");
  			this.add("9001006", "获取OpenID失败 ");
  			this.add("9001007", "上传文件缺失 ");
  			this.add("9001008", "上传素材的文件类型不合法");
  			this.add("9001009", "上传素材的文件尺寸不合法");
  			this.add("9001010", "上传失败");
  			this.add("9001020", "帐号不合法");
  			this.add("9001021", "已有设备激活率低于50%，不能新增设备");
  			this.add("9001022", "设备申请数不合法，必须为大于0的数字 ");
  			this.add("9001023", "已存在审核中的设备ID申请");
  			this.add("9001024", "一次查询设备ID数量不能超过50");
  			this.add("9001025", "设备ID不合法");
  			this.add("9001026", "页面ID不合法");
  			this.add("9001027", "页面参数不合法");
  			this.add("9001028", "一次删除页面ID数量不能超过10");
  			this.add("9001029", "页面已应用在设备中，请先解除应用关系再删除");
  			this.add("9001030", "一次查询页面ID数量不能超过50");
  			this.add("9001031", "时间区间不合法");
  			this.add("9001032", "保存设备与页面的绑定关系参数错误");
  			this.add("9001033", "门店ID不合法");
  			this.add("9001034", "设备备注信息过长");
  			this.add("9001035", "设备申请参数不合法");
  			this.add("9001036", "查询起始值begin不合法");
  			
  			// Merchant payment error codes are symbolic words rather than numbers but share this
  			// table, so one getErrorMessage call resolves both kinds of code.
  			this.add("APPID_NOT_EXIST", "APPID不存在");
  			this.add("APPID_MCHID_NOT_MATCH", "appid和mch_id不匹配");
  			this.add("INVALID_TRANSACTIONID", "invalid transaction id");
  			this.add("LACK_PARAMS", "缺少参数");
  			this.add("MCHID_NOT_EXIST", "MCHID不存在");
  			this.add("NOAUTH", "商户无此接口权限");
  			this.add("NOTENOUGH", "余额不足");
  			this.add("NOT_UTF8", "编码格式错误");
  			this.add("ORDERPAID", "商户订单已支付");
  			this.add("ORDERCLOSED", "订单已关闭");
  			this.add("ORDERNOTEXIST", "此交易订单号不存在");
  			this.add("OUT_TRADE_NO_USED", "商户订单号重复");
  			this.add("PARAM_ERROR", "parameter error");
  			this.add("POST_DATA_EMPTY", "post数据为空");
  			this.add("REQUIRE_POST_METHOD", "请使用post方法");
  			this.add("SIGNERROR", "签名错误");
  			this.add("SYSTEMERROR", "系统错误");
  			this.add("USER_ACCOUNT_ABNORMAL", "user account abnormal");
  			this.add("XML_FORMAT_ERROR", "XML格式错误");
  		}
  	};
  	
  	// 支付银行
    private static final NameValue bankType = new NameValue(){
    	{
    		// Each bank key combines a bank code and a card kind, so a bank that issues both debit
    		// and credit cards has two entries, such as ICBC_DEBIT and ICBC_CREDIT.
    		this.add("ICBC_DEBIT","工商银行(借记卡)");
    		this.add("ICBC_CREDIT","工商银行(信用卡)");
    		this.add("ABC_DEBIT","农业银行(借记卡)");
    		this.add("ABC_CREDIT","农业银行(信用卡)");
    		this.add("PSBC_DEBIT","邮政储蓄银行(借记卡)");
    		this.add("PSBC_CREDIT","邮政储蓄银行(信用卡)");
    		this.add("CCB_DEBIT","建设银行(借记卡)");
    		this.add("CCB_CREDIT","建设银行(信用卡)");
    		this.add("CMB_DEBIT","招商银行(借记卡)");
    		this.add("CMB_CREDIT","招商银行(信用卡)");
    		this.add("BOC_DEBIT","中国银行(借记卡)");
    		this.add("BOC_CREDIT","中国银行(信用卡)");
    		this.add("COMM_DEBIT","交通银行(借记卡)");
    		this.add("SPDB_DEBIT","浦发银行(借记卡)");
    		this.add("SPDB_CREDIT","浦发银行(信用卡)");
    		this.add("GDB_DEBIT","广发银行(借记卡)");
    		this.add("GDB_CREDIT","广发银行(信用卡)");
    		this.add("CMBC_DEBIT","民生银行(借记卡)");
    		this.add("CMBC_CREDIT","民生银行(信用卡)");
    		this.add("PAB_DEBIT","平安银行(借记卡)");
    		this.add("PAB_CREDIT","平安银行(信用卡)");
    		this.add("CEB_DEBIT","光大银行(借记卡)");
    		this.add("CEB_CREDIT","光大银行(信用卡)");
    		this.add("CIB_DEBIT","兴业银行(借记卡)");
    		this.add("CIB_CREDIT","兴业银行(信用卡)");
    		this.add("CITIC_DEBIT","中信银行(借记卡)");
    		this.add("CITIC_CREDIT","中信银行(信用卡)");
    		this.add("BOSH_DEBIT","上海银行(借记卡)");
    		this.add("BOSH_CREDIT","上海银行(信用卡)");
    		this.add("CRB_DEBIT","华润银行(借记卡)");
    		this.add("HZB_DEBIT","杭州银行(借记卡)");
    		this.add("HZB_CREDIT","杭州银行(信用卡)");
    		this.add("BSB_DEBIT","包商银行(借记卡)");
    		this.add("BSB_CREDIT","包商银行(信用卡)");
    		this.add("CQB_DEBIT","重庆银行(借记卡)");
    		this.add("SDEB_DEBIT","顺德农商行(借记卡)");
    		this.add("SZRCB_DEBIT","深圳农商银行(借记卡)");
    		this.add("HRBB_DEBIT","哈尔滨银行(借记卡)");
    		this.add("BOCD_DEBIT","成都银行(借记卡)");
    		this.add("GDNYB_DEBIT","南粤银行(借记卡)");
    		this.add("GDNYB_CREDIT","南粤银行(信用卡)");
    		this.add("GZCB_DEBIT","广州银行(借记卡)");
    		this.add("GZCB_CREDIT","广州银行(信用卡)");
    		this.add("JSB_DEBIT","江苏银行(借记卡)");
    		this.add("JSB_CREDIT","江苏银行(信用卡)");
    		this.add("NBCB_DEBIT","宁波银行(借记卡)");
    		this.add("NBCB_CREDIT","宁波银行(信用卡)");
    		this.add("NJCB_DEBIT","南京银行(借记卡)");
    		this.add("JZB_DEBIT","晋中银行(借记卡)");
    		this.add("KRCB_DEBIT","昆山农商(借记卡)");
    		this.add("LJB_DEBIT","龙江银行(借记卡)");
    		this.add("LNNX_DEBIT","辽宁农信(借记卡)");
    		this.add("LZB_DEBIT","兰州银行(借记卡)");
    		this.add("WRCB_DEBIT","无锡农商(借记卡)");
    		this.add("ZYB_DEBIT","中原银行(借记卡)");
    		this.add("ZJRCUB_DEBIT","浙江农信(借记卡)");
    		this.add("WZB_DEBIT","温州银行(借记卡)");
    		this.add("XAB_DEBIT","西安银行(借记卡)");
    		this.add("JXNXB_DEBIT","江西农信(借记卡)");
    		this.add("NCB_DEBIT","宁波通商银行(借记卡)");
    		this.add("NYCCB_DEBIT","南阳村镇银行(借记卡)");
    		this.add("NMGNX_DEBIT","内蒙古农信(借记卡)");
    		this.add("SXXH_DEBIT","陕西信合(借记卡)");
    		// SRCB_CREDIT is added here and SRCB_DEBIT a few entries later; the two keys are
    		// distinct, so both lookups resolve.
    		this.add("SRCB_CREDIT","上海农商银行(信用卡)");
    		this.add("SJB_DEBIT","盛京银行(借记卡)");
    		this.add("SDRCU_DEBIT","山东农信(借记卡)");
    		this.add("SRCB_DEBIT","上海农商银行(借记卡)");
    		this.add("SCNX_DEBIT","四川农信(借记卡)");
    		this.add("QLB_DEBIT","齐鲁银行(借记卡)");
    		this.add("QDCCB_DEBIT","青岛银行(借记卡)");
    		this.add("PZHCCB_DEBIT","攀枝花银行(借记卡)");
    		this.add("ZJTLCB_DEBIT","浙江泰隆银行(借记卡)");
    		this.add("TJBHB_DEBIT","天津滨海农商行(借记卡)");
    		this.add("WEB_DEBIT","微众银行(借记卡)");
    		this.add("YNRCCB_DEBIT","云南农信(借记卡)");
    		this.add("WFB_DEBIT","潍坊银行(借记卡)");
    		this.add("WHRC_DEBIT","武汉农商行(借记卡)");
    		this.add("ORDOSB_DEBIT","鄂尔多斯银行(借记卡)");
    		this.add("XJRCCB_DEBIT","新疆农信银行(借记卡)");
    		this.add("ORDOSB_CREDIT","鄂尔多斯银行(信用卡)");
    		this.add("CSRCB_DEBIT","常熟农商银行(借记卡)");
    		this.add("JSNX_DEBIT","江苏农商行(借记卡)");
    		this.add("GRCB_CREDIT","广州农商银行(信用卡)");
    		this.add("GLB_DEBIT","桂林银行(借记卡)");
    		this.add("GDRCU_DEBIT","广东农信银行(借记卡)");
    		this.add("GDHX_DEBIT","广东华兴银行(借记卡)");
    		this.add("FJNX_DEBIT","福建农信银行(借记卡)");
    		this.add("DYCCB_DEBIT","德阳银行(借记卡)");
    		this.add("DRCB_DEBIT","东莞农商行(借记卡)");
    		this.add("CZCB_DEBIT","稠州银行(借记卡)");
    		this.add("CZB_DEBIT","浙商银行(借记卡)");
    		this.add("CZB_CREDIT","浙商银行(信用卡)");
    		this.add("GRCB_DEBIT","广州农商银行(借记卡)");
    		this.add("CSCB_DEBIT","长沙银行(借记卡)");
    		this.add("CQRCB_DEBIT","重庆农商银行(借记卡)");
    		this.add("CBHB_DEBIT","渤海银行(借记卡)");
    		this.add("BOIMCB_DEBIT","内蒙古银行(借记卡)");
    		this.add("BOD_DEBIT","东莞银行(借记卡)");
    		this.add("BOD_CREDIT","东莞银行(信用卡)");
    		this.add("BOB_DEBIT","北京银行(借记卡)");
    		this.add("BNC_DEBIT","江西银行(借记卡)");
    		this.add("BJRCB_DEBIT","北京农商行(借记卡)");
    		// Not every key is a bank: AE, and later JCB, MASTERCARD and VISA, are card networks
    		// and only have CREDIT entries.
    		this.add("AE_CREDIT","AE(信用卡)");
    		this.add("GYCB_CREDIT","贵阳银行(信用卡)");
    		this.add("JSHB_DEBIT","晋商银行(借记卡)");
    		this.add("JRCB_DEBIT","江阴农商行(借记卡)");
    		this.add("JNRCB_DEBIT","江南农商(借记卡)");	
    		this.add("JLNX_DEBIT","吉林农信(借记卡)");
    		this.add("JLB_DEBIT","吉林银行(借记卡)");
    		this.add("JJCCB_DEBIT","九江银行(借记卡)");
    		this.add("HXB_DEBIT","华夏银行(借记卡)");
    		this.add("HXB_CREDIT","华夏银行(信用卡)");
    		this.add("HUNNX_DEBIT","湖南农信(借记卡)");
    		this.add("HSB_DEBIT","徽商银行(借记卡)");
    		this.add("HSBC_DEBIT","恒生银行(借记卡)");
    		this.add("HRXJB_DEBIT","华融湘江银行(借记卡)");
    		this.add("HNNX_DEBIT","河南农信(借记卡)");
    		this.add("HKBEA_DEBIT","东亚银行(借记卡)");
    		this.add("HEBNX_DEBIT","河北农信(借记卡)");
    		this.add("HBNX_DEBIT","湖北农信(借记卡)");
    		this.add("HBNX_CREDIT","湖北农信(信用卡)");
    		this.add("GYCB_DEBIT","贵阳银行(借记卡)");
    		this.add("GSNX_DEBIT","甘肃农信(借记卡)");
    		// The card-network entries follow the same NAME_KIND key form, so callers need no
    		// special case for them.
    		this.add("JCB_CREDIT","JCB(信用卡)");
    		this.add("MASTERCARD_CREDIT","MASTERCARD(信用卡)");
    		this.add("VISA_CREDIT","VISA(信用卡)");
    	}
    };
  	
  	/**
  	 * 根据key获取url
  	 */
    public static final String getUrl(String key){
    	// Returns the stored template unchanged, so for a key with placeholders the literal %s
    	// markers remain; use the varargs overload to fill them.
    	return WXConst.urlTable.getString(key);
    }
    
    /**
     * Fills the template by position, e.g. getUrl("API_CGI_USER_INFO", "T1", "O1") gives
     * ...user/info?access_token=T1&openid=O1&lang=zh_CN.
     */
    public static final String getUrl(String key, Object... args){
    	// String.format throws MissingFormatArgumentException when fewer arguments than %s slots
    	// are given, formats a null argument as the text null, and throws NullPointerException if
    	// the lookup yields null for an unknown key.
    	return String.format(WXConst.urlTable.getString(key), args);
    }
    
    
    /**
  	 * 根据key获取错误信息
  	 */
    public static final String getErrorMessage(String key){
    	// The key must match exactly, so a numeric code such as 42001 is looked up as "42001", and
    	// a symbolic merchant code such as "SIGNERROR" as it is.
    	return WXConst.errorMessage.getString(key);
    }
    
    
    /**
     * 根据key获取支付银行
     */
    public static final String getBankType(String key){
    	// Maps a bank type code such as CMB_CREDIT to its display name with the card kind in
    	// brackets; the key needs both the bank code and the card-kind suffix.
    	return WXConst.bankType.getString(key);
    }
    
    
}
