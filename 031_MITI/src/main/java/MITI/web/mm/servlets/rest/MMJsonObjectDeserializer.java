package MITI.web.mm.servlets.rest;

import MITI.server.services.common.ServiceException;

import javax.json.JsonObject;

//Interface to deserialize a JsonObject.
public interface MMJsonObjectDeserializer
{
    void setObject(JsonObject o) throws ServiceException;
}
