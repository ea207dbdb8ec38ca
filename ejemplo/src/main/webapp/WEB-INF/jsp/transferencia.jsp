<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%@ taglib prefix="maf" uri="http://maf.garvenex.es/tags" %>
<!DOCTYPE html>
<html>
<head><title><maf:messages resource="messages/ejemplo" key="transferencia.titulo"/></title></head>
<body>
<h1><maf:messages resource="messages/ejemplo" key="transferencia.titulo"/></h1>
<maf:formErrors/>
<maf:actionErrors/>
<c:set var="accion" value="${requestScope['es.garvenex.maf.ACTION']}"/>
<form action="transferencia.do" method="post">
    <p>Cuenta de origen:
        <select name="idCuentaOrigen">
            <c:forEach var="cuenta" items="${accion.cuentasUsuario}">
            <option value="${cuenta.id}"><c:out value="${cuenta.descripcion}"/> (<c:out value="${cuenta.saldo}"/>)</option>
            </c:forEach>
        </select>
    </p>
    <p>Cuenta de destino:
        <select name="idCuentaDestino">
            <c:forEach var="cuenta" items="${accion.cuentasDestino}">
            <option value="${cuenta.id}"><c:out value="${cuenta.descripcion}"/></option>
            </c:forEach>
        </select>
    </p>
    <p>Cantidad: <input type="text" name="cantidad" value="<maf:formValue property="cantidad"/>"/></p>
    <p><input type="submit" value="Transferir"/></p>
</form>
<p><a href="listarCuentas.do">Volver a mis cuentas</a></p>
</body>
</html>
