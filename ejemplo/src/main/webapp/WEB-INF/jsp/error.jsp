<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%@ taglib prefix="maf" uri="http://maf.garvenex.es/tags" %>
<!DOCTYPE html>
<html>
<head><title><maf:messages resource="messages/ejemplo" key="error.titulo"/></title></head>
<body>
<h1><maf:messages resource="messages/ejemplo" key="error.titulo"/></h1>
<p><c:out value="${requestScope['es.garvenex.maf.EXCEPTION'].message}"/></p>
<p><a href="${pageContext.request.contextPath}/index.jsp">Volver al inicio</a></p>
</body>
</html>
