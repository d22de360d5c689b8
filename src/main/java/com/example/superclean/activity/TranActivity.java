package com.example.superclean.activity;

public class TranActivity {}
