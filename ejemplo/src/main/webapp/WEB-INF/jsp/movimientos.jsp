<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%@ taglib prefix="maf" uri="http://maf.garvenex.es/tags" %>
<!DOCTYPE html>
<html>
<head><title><maf:messages resource="messages/ejemplo" key="movimientos.titulo"/></title></head>
<body>
<h1><maf:messages resource="messages/ejemplo" key="movimientos.titulo"/></h1>
<maf:formErrors/>
<maf:actionErrors/>
<p>Cuenta: <maf:actionValue property="cuenta.descripcion"/> (saldo: <maf:actionValue property="cuenta.saldo"/>)</p>
<table border="1">
    <tr><th>Fecha</th><th>Origen</th><th>Destino</th><th>Cantidad</th><th></th></tr>
    <c:forEach var="movimiento" items="${requestScope['es.garvenex.maf.ACTION'].movimientos}">
    <tr>
        <td><c:out value="${movimiento.fecha}"/></td>
        <td><c:out value="${movimiento.origen.descripcion}"/></td>
        <td><c:out value="${movimiento.destino.descripcion}"/></td>
        <td><c:out value="${movimiento.cantidad}"/></td>
        <td><a href="detalleMovimiento.do?idMovimiento=${movimiento.id}">Detalle</a></td>
    </tr>
    </c:forEach>
</table>
<p><a href="listarCuentas.do">Volver a mis cuentas</a></p>
</body>
</html>
