<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="maf" uri="http://maf.garvenex.es/tags" %>
<!DOCTYPE html>
<html>
<head><title><maf:messages resource="messages/ejemplo" key="login.titulo"/></title></head>
<body>
<h1><maf:messages resource="messages/ejemplo" key="login.titulo"/></h1>
<maf:formErrors/>
<maf:actionErrors/>
<form action="login.do" method="post">
    <p>Usuario: <input type="text" name="codigo" value="<maf:formValue property="codigo"/>"/></p>
    <p>Clave: <input type="password" name="clave"/></p>
    <p><input type="submit" value="Entrar"/></p>
</form>
</body>
</html>
