/*
 * Sends HTTP GET or POST requests and turns the response text into NameValue data, either by JSON
 * deserialization or by a regex-based flat XML reader. doRequest traces through the default logger
 * at level 1 and returns null on any exception. doRequestForResult catches exceptions raised while
 * parsing and then returns null. The scalar and XML fetch methods return only the first element of
 * the parsed array. The remaining helpers wrap the JSON and XML serializers from
 * SerializerFactory.
 */
package com.selsadex.kclx.weixin;

import com.selsadex.kcl.logging.ILogger;
import com.selsadex.kcl.logging.LoggerContext;
import com.selsadex.kcl.misc.HttpExecuter;
import com.selsadex.kcl.serialization.SerializerFactory;
import com.selsadex.kcl.util.NameValue;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 微信助手类
 */
public class WXHelper {

    /**
     * GET and XML share 0, and POST and JSON share 1, so each constant has meaning only in its own
     * parameter.
     */
    private static final int GET = 0;
    private static final int POST = 1;
    private static final int XML = 0;
    private static final int JSON = 1;

    private ILogger logger = LoggerContext.getDefault();

    private String doRequest(int methodType, String url, String argument) {
        // Any methodType other than GET is sent as POST.
        String method = (methodType == GET) ? "GET" : "POST";
        String ret = null;
        try {
            // The trace text is built only when level 1 is enabled.
            if (this.logger.satisfyLevel(1)) this.logger.trace("WEIXIN", "Weixin '" + method + "' request start: " + url + " with argument: " + argument + "...");
            ret = (method.equals("GET")) ? HttpExecuter.get(url) : HttpExecuter.post(url, argument);
            if (this.logger.satisfyLevel(1)) this.logger.trace("WEIXIN", "Weixin '" + method + "' request complete with result: " + ret + ".");
        }
        catch (Exception e) {
            if (this.logger.satisfyLevel(1)) this.logger.traceFormat("WEIXIN", "Weixin '%s' request complete with error '%s'.", new Object[]{ method, e.toString() });
            ret = null;
        }
        return ret;
    }

    private NameValue[] doRequestForResult(int methodType, int serializeType, String url, String argument) {
        NameValue[] ret = null;
        try {
            String result = this.doRequest(methodType, url, argument);
            // An XML result is wrapped in a one-element array so that both formats share one
            // return type.
            ret = (serializeType == XML) ? new NameValue[]{ this.fromXmlString(result) } : SerializerFactory.create("JSON").deserialize(result);
        } catch (Exception e) {
            if (this.logger.satisfyLevel(1)) this.logger.traceFormat("WEIXIN", "Weixin result of '%s' could not be read: '%s'.", new Object[]{ url, e.toString() });
        }
        return ret;
    }

    public NameValue[] doGetForJson(String url) {
        return this.doRequestForResult(GET, JSON, url, null);
    }

    public NameValue doGetForJsonScalar(String url) {
        NameValue[] ret = this.doGetForJson(url);
        // Takes the first element of the parsed array, or returns null when the request or parsing
        // failed.
        return (ret == null) ? null : ret[0];
    }

    public NameValue[] doPostForJson(String url, String argument) {
        return this.doRequestForResult(POST, JSON, url, argument);
    }

    public NameValue doPostForJsonScalar(String url, String argument) {
        NameValue[] ret = this.doPostForJson(url, argument);
        return (ret == null) ? null : ret[0];
    }

    public NameValue doGetForXml(String url) {
        NameValue[] ret = this.doRequestForResult(GET, XML, url, null);
        return (ret != null) ? ret[0] : null;
    }

    public NameValue doPostForXml(String url, String argument) {
        NameValue[] ret = this.doRequestForResult(POST, XML, url, argument);
        return (ret == null) ? null : ret[0];
    }

    public String toXMLString(NameValue object) {
        return SerializerFactory.create("XML").serialize(object);
    }

    public String toJSONString(NameValue object) {
        return SerializerFactory.create("JSON").serialize(object);
    }

    public String toJSONString(NameValue[] object) {
        return SerializerFactory.create("JSON").serialize(object);
    }

    /**
     * Drops the outermost element by cutting from after the first '>' to before the last '<', then
     * collects each <name>value</ pair at one level and strips any CDATA wrapper from the values.
     * For example, <xml><A><![CDATA[x]]></A><B>1</B></xml> yields A=x and B=1.
     */
    public NameValue fromXmlString(String data) {
        NameValue nv = new NameValue();
        Pattern pattern = Pattern.compile("<(.*?)>(.*?)</");
        Matcher matcher = pattern.matcher(data.substring(data.indexOf('>') + 1, data.lastIndexOf('<')));
        while (matcher.find()) {
            nv.add(matcher.group(1), matcher.group(2).replaceAll("<!\\[CDATA\\[(.*?)\\]\\]>", "$1"));
        }
        return nv;
    }
}
