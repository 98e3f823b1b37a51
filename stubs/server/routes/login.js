// Log in: the user of a right e-mail and password gets a new session id.
module.exports = function (app, db, h) {
  app.post('/login', (req, res) => {
    const { email, password, parent_id } = req.body;
    const user = db.users.find(u => u.email === email && u.password === password && String(u.parentId) === String(parent_id));
    if (!user) return h.reply(res, 401, 'Invalid email or password');
    if (req.body.device_token) user.device_token = req.body.device_token;
    h.reply(res, 200, 'Login successfully', { sid: h.login(user), data: h.publicUser(user), imgPath: h.imgPath(req) });
  });
};
