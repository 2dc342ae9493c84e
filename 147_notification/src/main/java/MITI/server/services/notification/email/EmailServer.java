/*
 * Models an email server as an external server whose inherited URL stores host and port together
 * as "host:port", plus a sender address and external URL that their setters never leave null.
 */
package MITI.server.services.notification.email;

import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.repository.ExternalServer;

public abstract class EmailServer
  extends ExternalServer
{
  private String senderAddress = "";
  private String externalUrl = "";
  
  public EmailServer(ObjectIdentifier identifier)
  {
    super(identifier, 1);
  }
  
  public EmailServer(ExternalServer other)
  {
    super(other);
  }
  
  public String getHostName()
  {
    return getUrl().split(":")[0];
  }
  
  public void setHostName(String hostName)
  {
    setUrl(hostName + ":" + String.valueOf(getPort()));
  }
  
  /**
   * Takes the text after the first colon, so "smtp.local:25" gives 25; with no colon the index
   * fails, which also breaks setHostName.
   */
  public int getPort()
  {
    return Integer.parseInt(getUrl().split(":")[1]);
  }
  
  public void setPort(int port)
  {
    setUrl(getHostName() + ":" + String.valueOf(port));
  }
  
  public String getSenderAddress()
  {
    return this.senderAddress;
  }
  
  public void setSenderAddress(String senderAddress)
  {
    this.senderAddress = (senderAddress != null ? senderAddress : "");
  }

  public String getExternalUrl() {
	return externalUrl;
  }
  
  public void setExternalUrl(String externalUrl) {
	this.externalUrl = externalUrl != null ? externalUrl : "";
  }
  
}
