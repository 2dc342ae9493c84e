package MITI.server.services.remoterequest;

public class RemoteRequest {
}
