-- Tables et sequence ecrites par TransfertPopDB (SQL Oracle : H2 en MODE=Oracle)
create table message(id varchar(40) primary key, smtp_id varchar(255), date_envoi timestamp, sujet varchar(1000),
  emetteur_smtp varchar(255), emetteur_nom varchar(255), contenu varchar(4000), ressource varchar(100));
create table destinataire(id number primary key, smtp varchar(255), nom varchar(255), type varchar(2), message_id varchar(40));
create table piece_jointe(id varchar(60) primary key, mime varchar(100), taille number, nom varchar(255), message_id varchar(40));
create sequence dest;
