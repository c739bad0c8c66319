/*
 * Immutable snapshot of one service method's request settings, copied field by field from a
 * ServiceMethodBuilder. It holds the HTTP method, relative URL, headers, content type, body and
 * encoding flags, the per-parameter handlers and whether the method suspends.
 */
package unnamed;

import java.lang.reflect.Method;

public final class ServiceMethod {
   public final Method javaMethod;
   public final UrlValue baseUrl;
   public final String httpMethod;
   public final String relativeUrl;
   public final HeaderSet headers;
   public final MediaKind contentType;
   public final boolean hasBody;
   public final boolean isFormEncoded;
   public final boolean isMultipart;
   public final ParamHandler[] parameterHandlers;
   public final boolean isSuspend;

   public ServiceMethod(ServiceMethodBuilder builder) {
      this.javaMethod = builder.javaMethod;
      // The base URL is read from the builder's owner and cast to UrlValue.
      this.baseUrl = (UrlValue) builder.owner.baseUrl;
      this.httpMethod = builder.httpMethod;
      this.relativeUrl = builder.relativeUrl;
      this.headers = builder.headers;
      this.contentType = builder.contentType;
      this.hasBody = builder.hasBody;
      this.isFormEncoded = builder.isFormEncoded;
      this.isMultipart = builder.isMultipart;
      this.parameterHandlers = builder.parameterHandlers;
      this.isSuspend = builder.isSuspend;
   }
}
