/*
 * One job log line for display, with its message XML-escaped on construction. The full constructor
 * also formats the time into a string and sets the id; the short one leaves the time null and the
 * id zero.
 */
package MITI.web.common.models;

import MITI.util.DateUtil;
import MITI.util.XmlUtil;

/**
 * Single job content log line
 */
public class UILogLine
{

	public static String[] keys = {"lCode", "lLevel", "lMessage", "lTime", "lId"};
	
	public String lCode;
	public int lLevel;
	public String lMessage;
	public String lTime;
	public long lId;
	
	public UILogLine(String lCode, int lLevel, String lMessage, long lTime, long lId)
	{
		this.lCode = lCode;
		this.lLevel = lLevel;
		this.lMessage = XmlUtil.escapeXml( lMessage );
		this.lTime = DateUtil.formatSimpleDate(lTime, false);
		this.lId = lId;
	}
	
	public UILogLine(String lCode, int lLevel, String lMessage)
	{
		this.lCode = lCode;
		this.lLevel = lLevel;
		this.lMessage = XmlUtil.escapeXml( lMessage );		
	}

}
