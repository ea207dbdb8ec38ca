<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%@ taglib prefix="maf" uri="http://maf.garvenex.es/tags" %>
<!DOCTYPE html>
<html>
<head><title><maf:messages resource="messages/ejemplo" key="cuentas.titulo"/></title></head>
<body>
<h1><maf:messages resource="messages/ejemplo" key="cuentas.titulo"/></h1>
<maf:actionErrors/>
<table border="1">
    <tr><th>Cuenta</th><th>Saldo</th><th></th></tr>
    <c:forEach var="cuenta" items="${requestScope['es.garvenex.maf.ACTION'].cuentas}">
    <tr>
        <td><c:out value="${cuenta.descripcion}"/></td>
        <td><c:out value="${cuenta.saldo}"/></td>
        <td><a href="movimientos.do?idCuenta=${cuenta.id}">Movimientos</a></td>
    </tr>
    </c:forEach>
</table>
<p><a href="transferencia.do?inicio=true">Nueva transferencia</a></p>
<p><a href="logout.do">Salir</a></p>
</body>
</html>
