/*
 * Adds no members of its own and only forwards the Application to MYBaseViewModel.
 */
package com.mellavel.wukongfreenovel.module.main

import android.app.Application

import com.mellavel.wukongfreenovel.module.base.MYBaseViewModel

class MainViewModel(app: Application) : MYBaseViewModel(app) {}
