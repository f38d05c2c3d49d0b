// Stand-in for androidx.fragment.app.FragmentTransaction's shrunk member names as MenuActivity
// calls them (e = replace, c = commit): same-package extensions that hand on to the real library.
package com.alvelio.enes.notifier.ui.menu

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction

fun FragmentTransaction.e(id: Int, f: Fragment, tag: String): FragmentTransaction = replace(id, f, tag)

fun FragmentTransaction.c(): Int = commit()
